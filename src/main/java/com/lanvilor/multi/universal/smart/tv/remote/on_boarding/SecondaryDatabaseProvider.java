/*
 * Holds the component callbacks, qualifier and parameter supplier for a Koin lookup of
 * ThemeViewModel, and runs that lookup as a zero-argument function, so a caller can defer it until
 * it calls invoke.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import android.content.ComponentCallbacks;

import com.lanvilor.multi.universal.smart.tv.remote.database.viewmodel.ThemeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the theme view model from the dependency container when invoked.
public final class SecondaryDatabaseProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The lookup runs against the root scope on every call, not a scope tied to an activity.
        // Whether repeated calls share one instance depends on how ThemeViewModel is registered,
        // and with no registration get throws.
        return ComponentCallbackExtKt.getKoin(callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeViewModel.class), qualifier, parameters);
    }

    public SecondaryDatabaseProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}

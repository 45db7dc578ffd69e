package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import android.content.ComponentCallbacks;

import com.lanvilor.multi.universal.smart.tv.remote.database.viewmodel.ThemeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the theme view model from the dependency container when invoked.
public final class SecondaryDatabaseProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final k.c.c.o.a qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        k.c.c.o.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return k.c.a.b.a.a.a(callbacks).c().e(Reflection.getOrCreateKotlinClass(ThemeViewModel.class), qualifier, parameters);
    }

    public SecondaryDatabaseProvider(ComponentCallbacks callbacks, k.c.c.o.a qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}

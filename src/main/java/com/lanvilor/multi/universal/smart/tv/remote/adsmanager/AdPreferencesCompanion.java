/*
 * Factory for AdPreferences; each from call builds a new instance over the default preferences, so
 * nothing is cached between calls.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.content.Context;

public final class AdPreferencesCompanion {
    private AdPreferencesCompanion() {
    }

    public final AdPreferences from(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new AdPreferences(context);
    }

    public AdPreferencesCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}

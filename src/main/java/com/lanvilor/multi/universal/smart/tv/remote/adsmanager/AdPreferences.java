/*
 * Wraps the app's default SharedPreferences as a store of named boolean flags. Each instance
 * fetches the default preferences once in its constructor. Reads return false for keys never
 * written, and writes are saved with apply().
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Objects;

public final class AdPreferences {
    public static final AdPreferencesCompanion Companion = new AdPreferencesCompanion(null);
    private final Context appContext;
    private SharedPreferences preferences;

    public AdPreferences(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "appContext");
        this.appContext = context;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(appContext)");
        this.preferences = preferences;
    }

    private final void requireKey(String key) {
        Objects.requireNonNull(key);
    }

    public final boolean getFlag(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.getBoolean(key, false);
    }

    public final void putFlag(String key, boolean value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        requireKey(key);
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // later getFlag sees the new value before it reaches disk.
        this.preferences.edit().putBoolean(key, value).apply();
    }
}

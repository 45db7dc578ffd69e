package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.content.Context;

public final class AdPreferencesCompanion {
    private AdPreferencesCompanion() {
    }

    /**
     * Builds a new wrapper on each call; nothing is cached.
     */
    public final AdPreferences from(Context context) {
        h.b0.c.j_2.e(context, "context");
        return new AdPreferences(context);
    }

    /**
     * The marker parameter is unused; this constructor only delegates to the private one.
     */
    public AdPreferencesCompanion(h.b0.c.f_2 marker) {
        this();
    }
}

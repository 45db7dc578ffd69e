package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.os.Build;

/**
 * The app's languages (codes of the LanguageActivity rows) and an SDK level check.
 */
public final class LocaleUtils {
    public static final String[] LANGUAGES = {"en", "hi", "es", "fr", "de", "pt"};

    private LocaleUtils() {
    }

    /**
     * isSdkAtLeast(26) is true on API 26 and later devices.
     */
    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}

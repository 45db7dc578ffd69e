/*
 * Static helpers that read and write the two ad-display flags, "showOpenAd" and "isInterAdShow",
 * through a fresh AdPreferences on every call, plus an error-log shortcut. A flag's read and write
 * helpers must use the same key string, or a write would not be seen by the matching read.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.content.Context;
import android.util.Log;

public abstract class AdPreferencesKt {
    public static final boolean isOpenAdShown(Context context) {
        return getShowOpenAd(context);
    }

    public static final boolean isInterAdShown(Context context) {
        return getInterAdShow(context);
    }

    private static final boolean getShowOpenAd(Context context) {
        return AdPreferences.Companion.from(context).getFlag("showOpenAd");
    }

    private static final boolean getInterAdShow(Context context) {
        return AdPreferences.Companion.from(context).getFlag("isInterAdShow");
    }

    public static final void setShowOpenAd(Context context, boolean value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        AdPreferences.Companion.from(context).putFlag("showOpenAd", value);
    }

    public static final void setInterAdShow(Context context, boolean value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        AdPreferences.Companion.from(context).putFlag("isInterAdShow", value);
    }

    public static final void logError(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "<this>");
        // Every message goes to the error log under the tag "-->", including success messages such
        // as "OpenAdLoaded".
        Log.e("-->", message);
    }
}

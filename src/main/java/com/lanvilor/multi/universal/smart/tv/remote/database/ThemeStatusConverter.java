/*
 * Maps ThemeStatus to and from its constant name for the TEXT themeStatus column; both directions
 * reject null through the Kotlin null check.
 */
package com.lanvilor.multi.universal.smart.tv.remote.database;

import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeStatusConverter {
    public final String themeStatusToString(ThemeStatus themeStatus){
        Intrinsics.checkNotNullParameter(themeStatus, "value");
        return themeStatus.name();
    }

    public final ThemeStatus themeStatusFromString(String themeStatus) {
        Intrinsics.checkNotNullParameter(themeStatus, "value");
        // Text other than APPLY or APPLIED makes valueOf throw IllegalArgumentException.
        return ThemeStatus.valueOf(themeStatus);
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.database;

import com.lanvilor.multi.universal.smart.tv.remote.database.d.ThemeStatus;

import h.b0.c.j_2;

public final class ThemeStatusConverter {
    /**
     * Stores the enum by its constant name, so renaming a constant breaks rows already saved.
     */
    public final String themeStatusToString(ThemeStatus themeStatus){
        j_2.e(themeStatus, "value");
        return themeStatus.name();
    }

    public final ThemeStatus themeStatusFromString(String themeStatus) {
        j_2.e(themeStatus, "value");
        // valueOf throws for any stored text that is not a current constant name.
        return ThemeStatus.valueOf(themeStatus);
    }
}

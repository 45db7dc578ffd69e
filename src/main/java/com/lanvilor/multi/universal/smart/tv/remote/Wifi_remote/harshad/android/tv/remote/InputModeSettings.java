package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stored input mode of the remote pad: 0 D-pad, 1 trackpad, 2 gamepad.
 */
public abstract class InputModeSettings {

    private static final String PREF_INPUT_MODE = "input_mode";

    public static int getInputMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_INPUT_MODE, 0);
    }

    public static void setInputMode(Context context, int mode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(PREF_INPUT_MODE, mode).apply();
    }
}

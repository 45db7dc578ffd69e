package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The stored answers of the first-run prompt: the terms agreement and the disclosure. The prompt
 * stores nothing on a decline, so it counts as answered once the agreement is stored and as
 * accepted once the disclosure is.
 */
public abstract class RemoteModeReader {

    private static final String PREF_AGREEMENT = "tos_agreement_accepted";
    private static final String PREF_DISCLOSURE = "tos_disclosure_accepted";

    public static boolean isPromptAnswered(Context context) {
        return isAgreementAccepted(context);
    }

    public static boolean isPromptAccepted(Context context) {
        return isDisclosureAccepted(context);
    }

    public static boolean isAgreementAccepted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_AGREEMENT, false);
    }

    public static boolean isDisclosureAccepted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_DISCLOSURE, false);
    }

    public static void setAgreementAccepted(Context context, boolean accepted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PREF_AGREEMENT, accepted).apply();
    }

    public static void setDisclosureAccepted(Context context, boolean accepted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PREF_DISCLOSURE, accepted).apply();
    }
}

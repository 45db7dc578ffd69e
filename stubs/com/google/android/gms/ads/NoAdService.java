// Part of the Google Mobile Ads stand-in (the SDK is not served): there is no ad service in this build, so every
// ad load ends, on the main thread, with this failure and the app's own failure paths run.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAdService {
    /** AdRequest.ERROR_CODE_NETWORK_ERROR of the real SDK: the ad server cannot be reached. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private NoAdService() {
    }

    public static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No ad service in this build");
    }

    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}

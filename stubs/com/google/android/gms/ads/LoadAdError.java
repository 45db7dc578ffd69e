// Stand-in for the Google Mobile Ads SDK (not served): replaces com.google.android.gms.ads.LoadAdError.
// Every load in this build fails with NoAdService.error().
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

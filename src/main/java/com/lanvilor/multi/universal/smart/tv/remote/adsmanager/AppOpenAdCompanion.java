/*
 * Static-style access point that forwards the showing-ad flag to AppOpenAdX.setIsShowingAd.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

public final class AppOpenAdCompanion {
    private AppOpenAdCompanion() {
    }

    public final void setShowingAd(boolean showingAd) {
        AppOpenAdX.setIsShowingAd(showingAd);
    }

    public AppOpenAdCompanion(h.b0.c.f_2 marker) {
        this();
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

public final class AppOpenAdCompanion {
    private AppOpenAdCompanion() {
    }

    public final void setShowingAd(boolean z) {
        AppOpenAdX.Companion.setAdShowing(z);
    }

    /**
     * The marker parameter is unused; this constructor only delegates to the private one.
     */
    public AppOpenAdCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}

/*
 * Finishes the splash flow once an ad reports completion, using the activity of its
 * SplashAc.SplashLoadCallback owner. It sets the same ad preferences as SplashRouteCallback and
 * routes to OnBoardingActivity or Choose_tv_type by the saved "onboard_value", finishing the
 * splash either way.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;

import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.OnBoardingActivity;

 class SplashRouteListener implements AdCallback {
     final SplashAc.SplashLoadCallback owner;

     SplashRouteListener(SplashAc.SplashLoadCallback callback) {
         this.owner = callback;
     }

     @Override
    public void onAdFinished(boolean success) {
        // Both preferences are written before routing, and success does not change them.
        AdPreferencesKt.setShowOpenAd(owner.activity, true);
        AdPreferencesKt.setInterAdShow(owner.activity, false);
        if (!AppPreference.INSTANCE.getSavedBoolean(owner.activity, "onboard_value")) {
            owner.activity.startActivity(new Intent(owner.activity, OnBoardingActivity.class));
            owner.activity.finish();
            return;
        }

        // NO_ANIMATION suppresses the transition into Choose_tv_type; finishing the splash keeps
        // Back from returning to it.
        owner.activity.startActivity(new Intent(owner.activity, Choose_tv_type.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        owner.activity.finish();
    }
}

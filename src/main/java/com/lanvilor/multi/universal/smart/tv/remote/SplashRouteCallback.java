/*
 * Ad callback that moves off the splash screen once the splash ad flow finishes. It works on the
 * activity held by its SplashAc.SplashLoadCallback owner. It resets two ad preferences, then
 * starts OnBoardingActivity when the saved "onboard_value" is false and Choose_tv_type otherwise.
 * The splash activity is finished in both cases.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;

import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.OnBoardingActivity;

 class SplashRouteCallback implements AdCallback {
     final SplashAc.SplashLoadCallback owner;

     SplashRouteCallback(SplashAc.SplashLoadCallback callback) {
         this.owner = callback;
     }

    @Override
    public void onAdFinished(boolean success) {
        // The success argument is never read, so the open-ad flag is set to true and the
        // interstitial flag to false whether or not an ad showed.
        AdPreferencesKt.setShowOpenAd(owner.activity, true);
        AdPreferencesKt.setInterAdShow(owner.activity, false);
        // A false "onboard_value" sends the user to onboarding, and the return skips the
        // main-screen route.
        if (!AppPreference.INSTANCE.getSavedBoolean(owner.activity, "onboard_value")) {
            owner.activity.startActivity(new Intent(owner.activity, OnBoardingActivity.class));
            owner.activity.finish();
            return;
        }
        // finish removes the splash from the back stack.
        owner.activity.startActivity(new Intent(owner.activity, Choose_tv_type.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        owner.activity.finish();
    }
}

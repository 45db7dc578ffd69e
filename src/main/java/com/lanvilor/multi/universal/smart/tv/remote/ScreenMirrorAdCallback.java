/*
 * On ad completion, sets the show-open-ad flag to true and the interstitial flag to false through
 * AdPreferencesKt, then opens ScreenMirrioringActivity from the listener's activity.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;

import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ScreenMirrioringActivity;

class ScreenMirrorAdCallback  implements com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback {

    /**
     * Source of the activity that is passed as Context to AdPreferencesKt and used to build the
     * Intent below.
     */
    final Choose_tv_type.ChooseTvTypeMirrorListener host;

    ScreenMirrorAdCallback(Choose_tv_type.ChooseTvTypeMirrorListener listener){host = listener;}

    @Override
    public void onAdFinished(boolean flag) {

        // Reset the ad flags, then open the next screen
        AdPreferencesKt.setShowOpenAd(host.activity, true);
        AdPreferencesKt.setInterAdShow(host.activity, false);
        host.activity.startActivity(new Intent(host.activity, ScreenMirrioringActivity.class));
    }

}

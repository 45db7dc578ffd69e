/*
 * Ad-finished handler that writes the open-ad preference as true and the interstitial preference
 * as false on the listener's activity, then launches the imported main activity.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;

import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.RokuMainActivity;

class RokuAdCallbackAlt  implements com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback {

    final Choose_tv_type.ChooseTvTypeRokuListener host;

    RokuAdCallbackAlt(Choose_tv_type.ChooseTvTypeRokuListener listener){host = listener;}

    @Override
    public void onAdFinished(boolean flag) {

        // Reset the ad flags, then open the next screen
        AdPreferencesKt.setShowOpenAd(host.activity, true);
        AdPreferencesKt.setInterAdShow(host.activity, false);
        // Both preference writes are issued before the new activity is launched from the host
        // activity.
        host.activity.startActivity(new Intent(host.activity, RokuMainActivity.class));
    }

}

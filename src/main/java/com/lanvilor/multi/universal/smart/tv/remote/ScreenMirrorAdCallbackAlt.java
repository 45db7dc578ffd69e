/*
 * Ad callback that resets two ad preferences on the host activity and then starts
 * ScreenMirrioringActivity from it.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.content.Intent;

import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ScreenMirrioringActivity;

class ScreenMirrorAdCallbackAlt  implements com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback {

    final Choose_tv_type.ChooseTvTypeMirrorListener host;

    ScreenMirrorAdCallbackAlt(Choose_tv_type.ChooseTvTypeMirrorListener listener){host = listener;}

    @Override
    public void onAdFinished(boolean flag) {

        // Reset the ad flags, then open the next screen
        AdPreferencesKt.setShowOpenAd(host.activity, true);
        AdPreferencesKt.setInterAdShow(host.activity, false);
        // The preferences are set first, then ScreenMirrioringActivity is started with the same
        // activity as the Intent's source Context.
        host.activity.startActivity(new Intent(host.activity, ScreenMirrioringActivity.class));
    }

}

/*
 * Acts as ResultCallback does: once an ad finishes, completed or not, it sets the open-ad
 * preference to true and the interstitial preference to false, then opens the brand at the
 * holder's position.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback;

class ResultCallbackTwo implements AdCallback {
    final BrandListAdapter.BrandViewHolder owner;

    ResultCallbackTwo(BrandListAdapter.BrandViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFinished(boolean onAdComplete) {
        AdPreferencesKt.setShowOpenAd(owner.adapter.activity, true);
        AdPreferencesKt.setInterAdShow(owner.adapter.activity, false);
        owner.adapter.openBrandActivity(owner.getPosition());
    }
}

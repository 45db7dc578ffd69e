/*
 * No-op OpenAdCallback for callers that need no notice when an app-open ad finishes.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

public final class EmptyOpenAdCallback implements OpenAdCallback {
    EmptyOpenAdCallback() {
    }

    @Override // com.lanvilor.multi.universal.smart.tv.remote.adsmanager.OpenAdCallback
    public void onComplete() {
    }
}

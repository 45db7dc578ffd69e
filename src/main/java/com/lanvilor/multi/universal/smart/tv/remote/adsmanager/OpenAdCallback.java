/*
 * Completion hook called when an app-open ad flow ends, whether the ad was shown or not.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

public interface OpenAdCallback {
    void onComplete();
}

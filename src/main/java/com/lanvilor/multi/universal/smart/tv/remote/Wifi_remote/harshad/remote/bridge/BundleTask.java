/*
 * Runnable that, when run, passes a stored code and Bundle to the session listener's onExtras
 * along with the session's connection; all three values are fixed at construction.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.os.Bundle;

class BundleTask implements Runnable {

    final int code;

    final Bundle bundle;

    final SessionState session;

    BundleTask(SessionState sessionState,
               int i, Bundle bundle) {
        this.session = sessionState;
        this.code = i;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        SessionState sessionState = this.session;
        sessionState.listener.onExtras(sessionState.connection, this.code,
                          this.bundle);
    }
}

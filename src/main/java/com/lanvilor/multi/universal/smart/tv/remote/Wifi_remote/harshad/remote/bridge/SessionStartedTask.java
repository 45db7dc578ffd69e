/*
 * Runnable that, when run, calls the session listener's onSessionStarted with the session's
 * connection; it carries nothing else.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class SessionStartedTask implements Runnable {

    final SessionState session;

    SessionStartedTask(SessionState sessionState) {
        this.session = sessionState;
    }

    @Override
    public void run() {
        SessionState sessionState = this.session;
        sessionState.listener.onSessionStarted(sessionState.connection);
    }
}

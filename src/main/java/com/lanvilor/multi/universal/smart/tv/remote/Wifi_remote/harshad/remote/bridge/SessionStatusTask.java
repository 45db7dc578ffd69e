/*
 * Runnable that, when run, passes a stored int status to the session listener's onSessionStatus
 * together with the session's connection, which is read at run time.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class SessionStatusTask implements Runnable {

    final int status;

    final SessionState session;

    SessionStatusTask(SessionState sessionState, int i) {
        this.session = sessionState;
        this.status = i;
    }

    @Override
    public void run() {
        SessionState sessionState = this.session;
        sessionState.listener.onSessionStatus(sessionState.connection, this.status);
    }
}

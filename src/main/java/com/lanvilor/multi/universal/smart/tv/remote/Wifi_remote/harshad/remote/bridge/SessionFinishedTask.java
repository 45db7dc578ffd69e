/*
 * Runnable that, when run, tells the session listener that the session finished, passing the
 * session's connection to onSessionFinished.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class SessionFinishedTask implements Runnable {

    final SessionState session;

    SessionFinishedTask(SessionState sessionState) {
        this.session = sessionState;
    }

    @Override
    public void run() {
        SessionState sessionState = this.session;
        sessionState.listener.onSessionFinished(sessionState.connection);
    }
}

/*
 * Runnable that, when run, calls onStreamStarted on the session listener;
 * AudioLevelListener.onStreamStart posts it after sending the start message.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class StreamStartedTask implements Runnable {

    final AudioLevelListener audioListener;

    StreamStartedTask(AudioLevelListener audioLevelListener) {
        this.audioListener = audioLevelListener;
    }

    @Override
    public void run() {
        SessionState sessionState = this.audioListener.session;
        sessionState.listener.onStreamStarted(sessionState.connection);
    }
}

/*
 * Runnable that, when run, calls onStreamEnded on the session listener;
 * AudioLevelListener.onStreamEnd posts it after sending the end message.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class StreamEndedTask implements Runnable {

    final AudioLevelListener audioListener;

    StreamEndedTask(AudioLevelListener audioLevelListener) {
        this.audioListener = audioLevelListener;
    }

    @Override
    public void run() {
        SessionState sessionState = this.audioListener.session;
        sessionState.listener.onStreamEnded(sessionState.connection);
    }
}

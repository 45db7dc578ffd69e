/*
 * Runnable that, when run, reports a level computed by AudioLevelListener.onStreamData to the
 * session listener's onStreamLevel, reading listener and connection through the audio listener's
 * session.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class LevelUpdateTask implements Runnable {

    final int level;

    final AudioLevelListener audioListener;

    LevelUpdateTask(AudioLevelListener audioLevelListener, int i) {
        this.audioListener = audioLevelListener;
        this.level = i;
    }

    @Override
    public void run() {
        SessionState sessionState = this.audioListener.session;
        sessionState.listener.onStreamLevel(sessionState.connection, this.level);
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

/**
 * Receives the microphone's audio stream: its format once, then the PCM buffers, then the end.
 */
public interface Bus {

    /** sampleRate in Hz, channelConfig and audioFormat as in android.media.AudioFormat. */
    void onStreamStart(int sampleRate, int channelConfig, int audioFormat);

    /**
     * RemoteService hands over a fresh copy each time, so the receiver may keep the array.
     */
    void onStreamData(byte[] pcm);

    void onStreamEnd();
}

/*
 * Sends an outgoing audio stream over session.connection and reports its start, end and loudness
 * to the session listener. Each callback first sends the message built by session.messages, then
 * posts a task through connection.post, so the listener is notified after the send. Data buffers
 * also update the noise floor kept in the shared SessionState, and the level reported to the
 * listener is derived from that floor.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

class AudioLevelListener implements Bus {

    final SessionState session;

    AudioLevelListener(SessionState sessionState) {
        this.session = sessionState;
    }

    @Override
    public void onStreamEnd() {
        SessionState sessionState = this.session;
        sessionState.connection.send(sessionState.messages.buildStreamEnd());
        this.session.connection.post(new StreamEndedTask(this));
    }

    @Override
    public void onStreamStart(int sampleRate, int channelConfig, int audioFormat) {
        SessionState sessionState = this.session;
        sessionState.connection.send(sessionState.messages
                                 .buildStreamStart(sampleRate, channelConfig, audioFormat));
        this.session.connection
        .post(new StreamStartedTask(this));
    }

    @Override
    public void onStreamData(byte[] pcm) {
        SessionState sessionState = this.session;
        sessionState.connection.send(sessionState.messages.buildStreamData(pcm));
        float amplitude = AudioMath.amplitude(pcm, 0, pcm.length);
        float floor = sessionState.noiseFloor;
        // The floor follows rising amplitude slowly and falling amplitude quickly.
        if (floor < amplitude) {
            // Example: floor 10 and amplitude 1000 give 9.99 + 1.0 = 10.99, while floor 10 and
            // amplitude 0 give 9.5.
            sessionState.noiseFloor = (floor * 0.999f) +
                               (0.001f * amplitude);
        } else {
            sessionState.noiseFloor = (floor * 0.95f) +
                               (0.05f * amplitude);
        }
        float currentFloor = sessionState.noiseFloor;
        // Ratio to the floor in decibels, -120 when it cannot be computed.
        float decibels = -120.0f;
        if (currentFloor > 0.0 && amplitude / currentFloor > 1.0E-6) {
            // The ratio uses the floor just updated, so floor 10 and amplitude 1000 give 1000 /
            // 10.99 ≈ 91, about 19.6 dB; a ratio at or below 1e-6 also leaves -120.
            decibels = ((float) Math.log10(amplitude / currentFloor)) *
                 10.0f;
        }
        this.session.connection
        .post(new LevelUpdateTask(this, AudioMath.levelFromDecibels(decibels)));
    }
}

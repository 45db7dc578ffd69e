package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

/**
 * Level arithmetic for 16-bit little-endian PCM audio.
 */
public final class AudioMath {

    /** Decibels above the noise floor that show as the full level. */
    private static final float FULL_SCALE_DB = 20f;

    private AudioMath() {
    }

    /** Root mean square of the 16-bit samples in pcm[offset, offset + len). */
    public static float amplitude(byte[] pcm, int offset, int len) {
        // A trailing odd byte is ignored, and fewer than two bytes give 0.
        int samples = len / 2;
        if (samples == 0) {
            return 0f;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            int index = offset + 2 * i;
            // Little-endian: bytes {0x00, 0x80} give -32768, which alone has an RMS of 32768.
            short sample = (short) ((pcm[index] & 0xff) | (pcm[index + 1] << 8));
            sum += (double) sample * sample;
        }
        return (float) Math.sqrt(sum / samples);
    }

    /** Level from 0 to 100 for the orb: 0 at or below the noise floor, 100 at FULL_SCALE_DB. */
    public static int levelFromDecibels(float decibels) {
        float clamped = Math.max(0f, Math.min(FULL_SCALE_DB, decibels));
        // 10 dB gives 50. -3 dB clamps to 0, and 25 dB clamps to 100.
        return Math.round(clamped * 100f / FULL_SCALE_DB);
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Mic button. While voice is on it is drawn activated and grows with the sound level (0 to 100).
 */
public class SpeechOrbView extends ImageView {

    private int soundLevel;

    public SpeechOrbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSoundLevel() {
        return soundLevel;
    }

    public void setSoundLevel(int level) {
        soundLevel = Math.max(0, Math.min(100, level));
        if (isActivated()) {
            float scale = 1f + soundLevel / 200f;
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    public void startOrbAnimation() {
        setActivated(true);
    }

    public void stopOrbAnimation() {
        setActivated(false);
        soundLevel = 0;
        animate().scaleX(1f).scaleY(1f).start();
    }
}

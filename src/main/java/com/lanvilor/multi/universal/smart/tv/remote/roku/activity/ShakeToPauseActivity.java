package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lanvilor.multi.universal.smart.tv.remote.ir.util.ShakeCallback;
import com.lanvilor.multi.universal.smart.tv.remote.ir.util.ShakeDetector;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

/**
 * This is the base activity class for activities that have to handle "shake to pause".
 */
public abstract class ShakeToPauseActivity  extends BaseActivity {
    private ShakeDetector shakeDetector;
    /**
     * Built at field initialization with this activity, before onCreate runs.
     */
    private ShakeCallback shakeListener = new ShakeKeyListener(this);

    private boolean isShakeToPauseEnabled() {
        // Defaults to false, so shake detection stays off until the preference is set.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("shake_to_pause_checkbox_preference", false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener is attached before start() so no shake is missed.
        this.shakeDetector = new ShakeDetector(this);
        this.shakeDetector.setListener(this.shakeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the screen in front listens; the preference is read each time it comes to the front.
        if (isShakeToPauseEnabled()) {
            this.shakeDetector.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.shakeDetector.stop();
    }
}

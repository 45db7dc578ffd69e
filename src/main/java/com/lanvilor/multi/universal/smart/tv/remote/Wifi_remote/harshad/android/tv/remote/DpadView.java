package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Transparent round touch area laid over the arrow and OK images: the inner disc is DPAD_CENTER,
 * the ring around it is split by angle into UP, DOWN, LEFT and RIGHT. A key is pressed on finger
 * down and released when the finger lifts or the gesture is cancelled.
 */
public class DpadView extends View {

    /** Inner disc radius as a fraction of the view's radius. */
    private static final float CENTER_RATIO = 0.35f;

    private DpadListener listener;
    private int pressedKey = KeyEvent.KEYCODE_UNKNOWN;

    public DpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(DpadListener listener) {
        this.listener = listener;
    }

    /** Key under a point of the view, or KEYCODE_UNKNOWN outside the round pad. */
    int keyAt(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        if (radius <= 0 || distance > radius) {
            return KeyEvent.KEYCODE_UNKNOWN;
        }
        if (distance <= radius * CENTER_RATIO) {
            return KeyEvent.KEYCODE_DPAD_CENTER;
        }
        if (Math.abs(dx) >= Math.abs(dy)) {
            return dx > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        }
        return dy > 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int key = keyAt(event.getX(), event.getY());
                if (key == KeyEvent.KEYCODE_UNKNOWN) {
                    return false;
                }
                pressedKey = key;
                if (listener != null) {
                    listener.onDpadPressed(key);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedKey != KeyEvent.KEYCODE_UNKNOWN && listener != null) {
                    listener.onDpadReleased(pressedKey);
                }
                pressedKey = KeyEvent.KEYCODE_UNKNOWN;
                return true;
            default:
                return pressedKey != KeyEvent.KEYCODE_UNKNOWN;
        }
    }

    public interface DpadListener {
        void onDpadPressed(int keyCode);

        void onDpadReleased(int keyCode);
    }
}

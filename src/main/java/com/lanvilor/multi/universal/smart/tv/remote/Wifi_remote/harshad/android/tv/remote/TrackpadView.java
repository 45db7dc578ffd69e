/*
 * Turns one-finger touches on a square pad into D-pad key events for a TrackpadListener. A touch
 * kept inside the tap radius sends CENTER on lift, or, if a move event arrives after the
 * long-press timeout, presses CENTER until lift or cancel. Leaving the tap radius locks one of
 * four directions and sends that arrow key at once; RepeatHandler then resends it at an interval
 * that shortens as the drag along that axis grows. The touch handlers and the handler share the
 * origin, gestureMode, repeatDelay and longPressFired, which reset clears between gestures, and
 * setListener must be called before the first touch.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class TrackpadView extends View {
    /**
     * Id of the single pointer being followed, or -1 when idle; other fingers are ignored until
     * reset.
     */
    private int activePointerId = -1;
    /**
     * Touch origin; axisDelta moves it along the locked axis whenever the finger goes back past
     * it.
     */
    private float downX;
    private float downY;
    /**
     * Wall-clock time of the touch-down, compared with longPressTimeout in dispatchDistance.
     */
    private long downTime;
    /**
     * Set once a hold has pressed CENTER, so it is pressed only once per gesture and released at
     * the end instead of clicked.
     */
    private boolean longPressFired = false;
    private TrackpadListener listener;
    private int tapRadius;
    /**
     * Kept squared so updateGesture can compare squared distances without a square root.
     */
    private int tapRadiusSquared;
    private int shortSwipeDistance;
    private int longSwipeDistance;
    /**
     * Current repeat interval in ms; 0 means the key is not repeated.
     */
    public int repeatDelay = 0;
    /**
     * Intervals go with drag distance: longIntervalMs below shortSwipeDistance, normalIntervalMs
     * below longSwipeDistance, shortIntervalMs beyond, so longer drags repeat faster.
     */
    private int longIntervalMs;
    private int normalIntervalMs;
    private int shortIntervalMs;
    private int longPressTimeout;
    /**
     * 0 means no direction yet (tap or hold); 1 to 4 are left, right, up and down, fixed once the
     * finger leaves the tap radius until reset.
     */
    public int gestureMode = 0;
    private RepeatHandler repeatHandler;
    /**
     * Whether the out-of-bounds buzz has fired since the finger was last inside the view.
     */
    private boolean vibrated = false;
    private Vibrator vibrator;

    public TrackpadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.vibrator = (Vibrator)this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        Resources resources = context.getResources();
        this.tapRadius = resources.getDimensionPixelSize(R.dimen.touchpad_tap_radius);
        this.tapRadiusSquared = this.tapRadius * this.tapRadius;
        this.shortSwipeDistance = resources.getDimensionPixelSize(R.dimen.touchpad_short_swipe_distance);
        this.longSwipeDistance = resources.getDimensionPixelSize(R.dimen.touchpad_long_swipe_distance);
        this.longIntervalMs = resources.getInteger(R.integer.touchpad_interval_long_ms);
        this.normalIntervalMs = resources.getInteger(R.integer.touchpad_interval_normal_ms);
        this.shortIntervalMs = resources.getInteger(R.integer.touchpad_interval_short_ms);
        ViewConfiguration.get(context);
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        // The handler binds to the looper of the thread that constructs the view, and repeated key
        // events are delivered there.
        this.repeatHandler = new RepeatHandler();
    }


    // Distance travelled along the swipe direction; the origin follows the finger when it moves backwards.
    private float axisDelta(float x, float y) {
            // Example in mode 2 with downX 100: x 180 gives 80; x 80 moves downX to 80 and gives
            // 0, so a later x 130 counts as 50, not 30. Mode 0 always gives 0.
            switch (this.gestureMode) {
                case 0:
                    return 0.0F;
                case 1:
                    if (this.downX - x < 0.0F) {
                        this.downX = x;
                    }

                    return this.downX - x;
                case 2:
                    if (x - this.downX < 0.0F) {
                        this.downX = x;
                    }

                    return x - this.downX;
                case 3:
                    if (this.downY - y < 0.0F) {
                        this.downY = y;
                    }

                    return this.downY - y;
                case 4:
                    if (y - this.downY < 0.0F) {
                        this.downY = y;
                    }

                    return y - this.downY;
                default:
                    return 0.0F;
            }

    }

    private void beginTouch(MotionEvent event) {
        // Only the first finger down starts a gesture; a second finger's ACTION_POINTER_DOWN finds
        // activePointerId set and changes nothing.
        if(this.activePointerId == -1) {
            int actionIndex = event.getActionIndex();
            float x = event.getX(actionIndex);
            float y = event.getY(actionIndex);
            this.activePointerId = event.getPointerId(actionIndex);
            this.downX = x;
            this.downY = y;
            this.downTime = this.getTime();
        }

    }

    private void handleMove(MotionEvent event) {
        int count = event.getPointerCount();

        // Pointer indexes can shift as fingers come and go, so the active pointer is found by id
        // on every move.
        for(int i = 0; i < count; ++i) {
            if(event.getPointerId(i) == this.activePointerId) {
                float x = event.getX(i);
                float y = event.getY(i);
                this.updateGesture(x, y);
            }
        }

    }

    private void endTouch(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);
        // Lifting any finger other than the tracked one is ignored.
        if(pointerId == this.activePointerId) {
            // A held CENTER is released even when the finger moved away after the long press.
            if(this.longPressFired) {
                this.listener.onCenterReleased();
            } else if(this.gestureMode == 0) {
                this.listener.onKeyClicked(KeyEvent.KEYCODE_DPAD_CENTER);
            }

            this.reset();
        }

    }

    private long getTime() {
        return System.currentTimeMillis();
    }

    private void updateGesture(float x, float y) {
        if(this.gestureMode == 0) {
            float xDist = x - (float)this.downX;
            float yDist = y - (float)this.downY;
            // Example with a 20 px tap radius: a move of (15, -18) gives 549 > 400, |15| < |18|
            // picks vertical and negative y picks up (3); equal components choose horizontal, and
            // a zero component counts as right or down.
            if(xDist * xDist + yDist * yDist > (float)this.tapRadiusSquared) {
                this.gestureMode = Math.abs(xDist) >= Math.abs(yDist)?(xDist >= 0.0F?2:1):(yDist >= 0.0F?4:3);
            }
        }

        this.dispatchDistance(this.axisDelta(x, y));
    }

    private void dispatchDistance(float distance) {
        boolean longPress = false;
        // A move notifies directly only when no repeat is pending, so the first move past the
        // radius sends its key at once while later ones leave timing to RepeatHandler; in mode 0
        // this is the only place a long press is detected.
        if(!this.repeatHandler.hasMessages(0)) {
            if(this.getTime() - this.downTime > (long)this.longPressTimeout) {
                longPress = true;
            }

            this.notifyGesture(this.gestureMode, longPress);
        }

        // In mode 0 the distance is 0, so any pending repeat is cancelled.
        this.setTimer(distance);
    }

    private void vibrateOnce(){
        if(vibrated==false){
            this.vibrator.vibrate(100);
            vibrated = true;
        }
    }

    private void setTimer(float distance) {
        // Each repeating branch queues another delayed message without removing earlier ones;
        // handleMessage clears them all when the first fires. Below tapRadius nothing stays
        // pending, so the next move notifies again through dispatchDistance.
        if(distance < (float)this.tapRadius) {
            this.repeatDelay = 0;
            this.repeatHandler.removeMessages(0);
        } else if(distance < (float)this.shortSwipeDistance) {
            this.repeatDelay = this.longIntervalMs;
            this.repeatHandler.sendEmptyMessageDelayed(0, (long)this.longIntervalMs);
        } else if(distance < (float)this.longSwipeDistance) {
            this.repeatDelay = this.normalIntervalMs;
            this.repeatHandler.sendEmptyMessageDelayed(0, (long)this.normalIntervalMs);
        } else {
            this.repeatDelay = this.shortIntervalMs;
            this.repeatHandler.sendEmptyMessageDelayed(0, (long)this.shortIntervalMs);
        }

    }

    /**
     * Clears per-gesture state and queued repeats but does not release a held CENTER; callers that
     * need that send onCenterReleased first.
     */
    public void reset() {
        this.activePointerId = -1;
        this.gestureMode = 0;
        this.repeatDelay = 0;
        this.repeatHandler.removeMessages(0);
        this.longPressFired = false;
    }

    public void notifyGesture(int gestureMode, boolean longPress) {
        switch(gestureMode) {
            case 0:
                // Only a hold that passed the timeout presses CENTER, and only once per gesture.
                if(longPress && !this.longPressFired) {
                    this.listener.onCenterPressed();
                    this.longPressFired = true;
                }
                break;
            case 1:
                this.listener.onKeyClicked(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case 2:
                this.listener.onKeyClicked(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
            case 3:
                this.listener.onKeyClicked(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case 4:
                this.listener.onKeyClicked(KeyEvent.KEYCODE_DPAD_DOWN);
        }

    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getParent().requestDisallowInterceptTouchEvent(true);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting here drops queued repeat messages so no key is sent after the view leaves the
        // window.
        this.reset();
        this.getParent().requestDisallowInterceptTouchEvent(false);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = this.getMeasuredHeight();
        int width = this.getMeasuredWidth();
        // Forces a square of the smaller measured side, e.g. 400 x 600 becomes 400 x 400.
        int size = height < width?height:width;
        this.setMeasuredDimension(size, size);
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean out = true;
        switch(event.getActionMasked()) {
            // Parents clear the disallow-intercept flag at each new ACTION_DOWN, so it is
            // requested again for every gesture.
            case MotionEvent.ACTION_DOWN: case MotionEvent.ACTION_POINTER_DOWN: this.getParent().requestDisallowInterceptTouchEvent(true);this.beginTouch(event);break;
            case MotionEvent.ACTION_UP: case MotionEvent.ACTION_POINTER_UP: this.endTouch(event);break;
            // A cancel still releases a held CENTER so the receiver is not left with it pressed.
            case MotionEvent.ACTION_CANCEL: if(this.longPressFired) {this.listener.onCenterReleased();} this.reset();break;
            case MotionEvent.ACTION_MOVE:this.handleMove(event);
                // getX() and getY() read pointer index 0, not necessarily the active pointer;
                // leaving the bounds buzzes once, and coming back in re-arms the buzz.
                if(event.getX() >= 0.0F && event.getY() >= 0.0F && event.getX() < (float)this.getWidth() && event.getY() < (float)this.getHeight()){
                    this.vibrated = false;
                }
                else{
                    // the finger left the pad
                    this.vibrateOnce();
                }


                break;
        }

        // Returning true claims every event, so the view keeps receiving the rest of the gesture.
        return out;
    }

    public void setListener(TrackpadListener listener) {
        this.listener = listener;
    }

    private class RepeatHandler extends Handler {
        private RepeatHandler() {
        }

        public void handleMessage(Message message) {
            switch(message.what) {
                case 0:
                    // Repeats pass longPress false, so in mode 0 they never press CENTER, while in
                    // a direction they resend the arrow key.
                    TrackpadView.this.notifyGesture(gestureMode, false);
                    // Drops the duplicates queued by setTimer before re-arming with the current
                    // repeatDelay; a delay of 0 ends the repeat.
                    this.removeMessages(0);
                    if(repeatDelay > 0) {
                        this.sendEmptyMessageDelayed(0, (long)repeatDelay);
                    }
                default:
            }
        }
    }

    /**
     * onCenterPressed and onCenterReleased bracket a long hold, and onKeyClicked receives KeyEvent
     * DPAD codes for taps and swipes.
     */
    public interface TrackpadListener {
        void onCenterPressed();

        void onKeyClicked(int keyCode);

        void onCenterReleased();
    }
}

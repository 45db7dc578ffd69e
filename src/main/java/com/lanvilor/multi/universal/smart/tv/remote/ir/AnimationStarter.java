/*
 * Runnable that drives the repeating pro-button animation scheduled by AdHelper.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

// Restarts the animation on the image view every second
public final class AnimationStarter implements Runnable {
    final ImageView imageView;
    final Animation animation;
    final Handler handler;

    AnimationStarter(ImageView imageview, Animation animation, Handler handler) {
        this.imageView = imageview;
        this.animation = animation;
        this.handler = handler;
    }

    @Override
    public void run() {
        imageView.startAnimation(animation);
        // Reposting on the same handler keeps the loop going; it stops only when that handler
        // declines the message, as AdHelper's handler does once the activity ends.
        handler.postDelayed(this, 1000);
    }
}

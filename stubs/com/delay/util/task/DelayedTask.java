// Stand-in for the small "com.delay.util.task" library (not served): DelayedTask runs a block once on the main
// thread after the given delay in milliseconds.
package com.delay.util.task;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {
    public DelayedTask(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}

/*
 * Turns accelerometer readings into shake events. start() registers this object with the system
 * sensor service, and stop() unregisters it. Each reading is scaled to units of g and its
 * magnitude is compared to the threshold. A passing reading fires the listener unless one already
 * fired within the last half second.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer between start() and stop() and tells the listener of each shake: an
 * acceleration past 2.7 g, at most one every 500 ms.
 */
public class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private static final long SHAKE_SLOP_TIME_MS = 500;

    private final SensorManager sensorManager;
    private ShakeCallback listener;
    /**
     * Wall-clock time of the last reported shake. It starts at 0, so the first strong reading
     * always counts.
     */
    private long lastShakeTime;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(ShakeCallback listener) {
        this.listener = listener;
    }

    public void start() {
        // On a device with no sensor service or no accelerometer, start() does nothing and no
        // shake is ever reported.
        Sensor accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Magnitude in g with gravity included, so a phone at rest reads about 1. For example, a
        // reading of (0, 0, 29.4) gives about 3.0 g, which passes 2.7.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        long now = System.currentTimeMillis();
        // Strictly more than 500 ms must have passed, so a strong reading exactly 500 ms after the
        // last shake is dropped.
        if (gForce > SHAKE_THRESHOLD_GRAVITY && now - lastShakeTime > SHAKE_SLOP_TIME_MS) {
            lastShakeTime = now;
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

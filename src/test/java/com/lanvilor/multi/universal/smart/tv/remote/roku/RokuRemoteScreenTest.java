package com.lanvilor.multi.universal.smart.tv.remote.roku;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.RemoteActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments.NoConnectionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import standin.roku.StandInRoku;

/** The remote screen's base classes: shake to pause and the network watch. */
@RunWith(RobolectricTestRunner.class)
public class RokuRemoteScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInRoku roku;
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void setUp() throws Exception {
        roku = RokuTestSupport.startStandIn(app);
        RokuTestSupport.connect(app, roku);
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
    }

    @After
    public void stop() {
        roku.close();
    }

    private void shake() {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{30f, 30f, 30f}).setTimestamp(1).build());
    }

    @Test
    public void aShakeWithThePreferenceOnSendsPlay() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("shake_to_pause_checkbox_preference", true).commit();
        Robolectric.buildActivity(RemoteActivity.class).setup();

        shake();

        assertTrue(roku.waitForKey("Play", 5000));
    }

    @Test
    public void withThePreferenceOffNoShakeIsWatched() {
        Robolectric.buildActivity(RemoteActivity.class).setup();

        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void theNoConnectionDialogComesAndGoesWithTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String tag = NoConnectionDialog.class.getName();
        assertNotNull(remote.getFragmentManager().findFragmentByTag(tag));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(remote.getFragmentManager().findFragmentByTag(tag));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(remote.getFragmentManager().findFragmentByTag(tag));
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.roku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.ListView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.RemoteActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.RokuMainActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments.NoConnectionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
        // The shadow sensor manager starts with no sensors; the accelerometer is added so the
        // screen has one to register on, and sendSensorEventToListeners reaches that listener.
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
    }

    @After
    public void stop() {
        roku.close();
    }

    /** Taps the stand-in in the hub, opens the remote as Android does (hub paused, then stopped), shakes once. */
    private List<String> shakeOnTheRemoteFromTheHub(boolean shakeToPause) throws Exception {
        // commit() writes at once, so the preference is set before the remote screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("shake_to_pause_checkbox_preference", shakeToPause).commit();
        ActivityController<RokuMainActivity> hub = Robolectric.buildActivity(RokuMainActivity.class).setup();
        ListView list = hub.get().findViewById(R.id.device_list);
        RokuTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        hub.pause();
        // The remote is built from the intent the hub's tap started, so it gets whatever extras
        // the hub put in.
        Robolectric.buildActivity(RemoteActivity.class, shadowOf(hub.get()).getNextStartedActivity()).setup();
        hub.stop();

        // Each axis at 30 gives a magnitude of about 52 (the square root of 3 × 900), over five
        // times gravity's 9.81, so this counts as one strong shake.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{30f, 30f, 30f}).setTimestamp(1).build());

        // With the preference on, this waits up to 5 s for the Play key. With it off, the 1 s wait
        // only gives a wrongly sent Play time to arrive.
        roku.waitForKey("Play", shakeToPause ? 5000 : 1000);
        Thread.sleep(500); // room for a second Play, sent right after the first
        return roku.getKeys();
    }

    @Test
    public void aShakeWithThePreferenceOnSendsPlayOnce() throws Exception {
        // Comparing the whole list checks both which key was sent and that it was sent exactly
        // once.
        assertEquals(Arrays.asList("Play"), shakeOnTheRemoteFromTheHub(true));
    }

    @Test
    public void aShakeWithThePreferenceOffSendsNothing() throws Exception {
        assertEquals(Collections.emptyList(), shakeOnTheRemoteFromTheHub(false));
    }

    @Test
    public void theNoConnectionDialogComesAndGoesWithTheNetwork() {
        RokuTestSupport.connect(app, roku);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection at all, so the dialog should show as soon
        // as the screen starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        // Idling lets the dialog's fragment transaction run before the dialog is looked up by its
        // class-name tag.
        shadowOf(Looper.getMainLooper()).idle();
        String tag = NoConnectionDialog.class.getName();
        assertNotNull(remote.getFragmentManager().findFragmentByTag(tag));

        // Setting a connected Wi-Fi network alone is not enough; the broadcast below is what tells
        // the screen the network changed.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(remote.getFragmentManager().findFragmentByTag(tag));

        // Dropping the network again must bring the dialog back, showing the watch keeps working
        // after the first recovery.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(remote.getFragmentManager().findFragmentByTag(tag));
    }
}

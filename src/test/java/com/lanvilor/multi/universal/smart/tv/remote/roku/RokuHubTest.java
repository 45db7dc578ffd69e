package com.lanvilor.multi.universal.smart.tv.remote.roku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.helpers.DeviceStore;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.ConfigureDeviceActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.DeviceInfoActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.ManualConnectionActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.RemoteActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.RokuMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.roku.StandInRoku;

@RunWith(RobolectricTestRunner.class)
public class RokuHubTest {
    private StandInRoku roku;
    private RokuMainActivity hub;
    private ListView list;

    @Before
    public void startHub() throws Exception {
        roku = RokuTestSupport.startStandIn(RuntimeEnvironment.getApplication());
        hub = Robolectric.buildActivity(RokuMainActivity.class).setup().get();
        list = hub.findViewById(R.id.device_list);
        RokuTestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
    }

    @After
    public void stop() {
        roku.close();
    }

    /**
     * Passing a null convertView builds a fresh row each call, so after a tap it shows the
     * adapter's current state, which the "Connected" check needs.
     */
    private View row() {
        return list.getAdapter().getView(0, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFoundRokuAndATapConnectsAndOpensTheRemote() throws Exception {
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Roku (Den)", text(row(), android.R.id.text1));
        assertEquals("SN: " + RokuTestSupport.SERIAL, text(row(), android.R.id.text2));
        assertEquals("Not connected", text(row(), R.id.text3));

        // Runs the list's item-click listener for position 0, as a tap would.
        list.performItemClick(row(), 0, 0);

        // Robolectric only records the started intent; RemoteActivity itself is not run here.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(RemoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RokuTestSupport.host(roku), DeviceStore.getConnectedDevice(hub).getHost());
        assertEquals("Connected", text(row(), R.id.text3));
    }

    @Test
    public void overflowOpensDeviceInfoAndButtonsOpenTheOtherScreens() {
        row().findViewById(R.id.overflow_button).performClick();
        // Runs queued main-thread work, so a start that the overflow click posts is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent info = shadowOf(hub).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(RokuTestSupport.SERIAL, info.getStringExtra("serial_number"));
        assertEquals(RokuTestSupport.host(roku), info.getStringExtra("host"));

        // Each getNextStartedActivity call takes the oldest recorded intent, so every click is
        // checked before the next one is made.
        hub.findViewById(R.id.manual_connection_btn).performClick();
        assertEquals(ManualConnectionActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.configure_device_btn).performClick();
        assertEquals(ConfigureDeviceActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}

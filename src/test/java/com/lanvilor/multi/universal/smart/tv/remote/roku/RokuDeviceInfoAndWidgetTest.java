package com.lanvilor.multi.universal.smart.tv.remote.roku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.model.DeviceName;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.AppWidgetConfigure;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.DeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import standin.roku.StandInRoku;

@RunWith(RobolectricTestRunner.class)
public class RokuDeviceInfoAndWidgetTest {

    /** Opens device info for the host and returns its rows, label to value, once loaded. */
    private static Map<String, String> deviceInfoRows(String serial, String host) throws Exception {
        // The "serial_number" and "host" extras are what the unreachable-device test expects to
        // see shown back unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceInfoActivity.class)
                .putExtra("serial_number", serial).putExtra("host", host);
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        // The adapter is not assumed to exist after setup(); waitFor idles the main looper every
        // 50 ms until it does, failing with "timed out" after 10 s.
        RokuTestSupport.waitFor(() -> list.getAdapter() != null);
        // Keyed by label, so a repeated label keeps only the last row's value and rows.size()
        // counts distinct labels.
        Map<String, String> rows = new HashMap<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every adapter item is cast to DeviceName; any other item type would throw
            // ClassCastException here.
            DeviceName row = (DeviceName) adapter.getItem(i);
            rows.put(row.getLabel(), row.getValue());
        }
        return rows;
    }

    @Test
    public void deviceInfoShowsWhatTheDeviceReports() throws Exception {
        StandInRoku roku = RokuTestSupport.startStandIn(RuntimeEnvironment.getApplication());
        try {
            Map<String, String> rows = deviceInfoRows(RokuTestSupport.SERIAL, RokuTestSupport.host(roku));
            assertEquals(RokuTestSupport.SERIAL, rows.get("Serial number"));
            assertEquals(RokuTestSupport.NAME, rows.get("Name"));
            assertEquals("Stand-in Roku", rows.get("Model name"));
            assertEquals(RokuTestSupport.host(roku), rows.get("Address"));
        } finally {
            roku.close();
        }
    }

    @Test
    public void anUnreachableDeviceShowsTheSerialAndHostItWasOpenedWith() throws Exception {
        StandInRoku gone = RokuTestSupport.startStandIn(RuntimeEnvironment.getApplication());
        gone.close();
        Map<String, String> rows = deviceInfoRows("SN-GONE", RokuTestSupport.host(gone));
        // Exactly two rows: with no reply, only the serial and address passed in are listed.
        assertEquals(2, rows.size());
        assertEquals("SN-GONE", rows.get("Serial number"));
        assertEquals(RokuTestSupport.host(gone), rows.get("Address"));
    }

    @Test
    public void confirmingTheWidgetReturnsOkWithItsId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWidgetConfigure.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42);
        AppWidgetConfigure activity = Robolectric.buildActivity(AppWidgetConfigure.class, intent).setup().get();
        // Until confirmed the result stays RESULT_CANCELED, which the widget host treats as the
        // widget not being added.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        activity.findViewById(R.id.widget_confirm_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default 0 keeps a missing id from passing as 42.
        assertEquals(42, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Device info screen. It reads the serial_number and host extras from the launching intent and
 * passes them to DeviceInfoFragment.newInstance. The fragment is added over the content view.
 * Missing extras reach the fragment as null, and the up arrow closes the activity.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments.DeviceInfoFragment;

/**
 * This is the device info activity that hosts the {@link DeviceInfoFragment}.
 */
public class DeviceInfoActivity extends ConnectivityActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deviceinfo);

        Intent intent = getIntent();
        String serialNumber = intent.getStringExtra("serial_number");
        final String host = intent.getStringExtra("host");

        // Needs a theme with an action bar, since getSupportActionBar() returns null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(android.R.id.content, DeviceInfoFragment.newInstance(serialNumber, host));
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId) {
            // The up arrow enabled in onCreate arrives as android.R.id.home. Finishing returns to
            // the previous screen rather than to a declared parent. Other items go to super.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Shows the device configuration screen in full screen, loads a native ad into its placeholder and
 * wires the back button. Network warnings and shake handling are inherited from
 * ConnectivityActivity and ShakeToPauseActivity.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;

public class ConfigureDeviceActivity extends ConnectivityActivity{
    ImageView backButton;
    FrameLayout adPlaceholder;
    TextView titleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_configure_device);

        WindowHelper.enableFullScreen(this);
        WindowHelper.setStatusBarColor(this, 0, false);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.tv_title);
        // A TextView only scrolls as a marquee while it is selected, if its layout sets marquee
        // ellipsizing.
        titleView.setSelected(true);

        AdHelper.instance.loadNativeAd(this, adPlaceholder,false);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // finish() runs after the back handling as well, so the screen closes even if
                // onBackPressed is overridden to stay.
                finish();
            }
        });
    }
}

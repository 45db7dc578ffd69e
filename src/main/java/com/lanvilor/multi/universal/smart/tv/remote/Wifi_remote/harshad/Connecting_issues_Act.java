/*
 * Displays a fixed help layout about connection problems; its back icon finishes the activity and
 * returns to the previous screen.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad;

import android.os.Bundle;
import android.view.View;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

/**
 * Help page: what to check when the phone does not reach the TV.
 */
public class Connecting_issues_Act extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting_issues);
        // Finishing is the only action this screen offers.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

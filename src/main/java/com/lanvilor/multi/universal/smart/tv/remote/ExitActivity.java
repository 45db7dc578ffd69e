/*
 * Shows the activity_exit layout and adds no behavior of its own beyond what BaseActivity
 * provides.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import android.os.Bundle;

import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

public class ExitActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }
}

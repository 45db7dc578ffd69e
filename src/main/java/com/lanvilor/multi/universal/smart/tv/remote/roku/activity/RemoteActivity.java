/*
 * Remote screen that only inflates its layout. Network checks and shake-to-pause come from its
 * base classes.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.os.Bundle;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class RemoteActivity extends ConnectivityActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_remote);
    }
}

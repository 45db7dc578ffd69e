/*
 * Hands whatever intent launched it on to CoreRemoteActivity and then finishes itself.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MD_RemoteActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        intent.setClass(this, CoreRemoteActivity.class);
        // ANDing with FLAG_ACTIVITY_NEW_TASK clears every other incoming flag and keeps NEW_TASK
        // only if it was already set.
        intent.setFlags(intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}

/*
 * Shows the privacy policy in a web view, loading the URL held in a string resource, with a back
 * icon that closes the screen.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;

/**
 * Shows the privacy policy page named by R.string.privacy_policy_url.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = findViewById(R.id.wv_privacy_policy);
        webView.loadUrl(getString(R.string.privacy_policy_url));
        // The back icon only finishes this activity, which returns to the screen that opened it.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

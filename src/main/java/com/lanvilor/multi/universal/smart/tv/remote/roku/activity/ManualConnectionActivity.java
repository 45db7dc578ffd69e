/*
 * Manual connection screen, shown full screen with a native ad and a back button. Network warnings
 * and shake-to-pause are inherited from ConnectivityActivity. Both the back button and the action
 * bar's home item close it.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AdHelper;
import com.lanvilor.multi.universal.smart.tv.remote.ir.WindowHelper;

public class ManualConnectionActivity extends ConnectivityActivity {
    ImageView backButton;
    FrameLayout adPlaceholder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manual_connection);

        WindowHelper.enableFullScreen(this);
        WindowHelper.setStatusBarColor(this, 0, false);

        backButton = findViewById(R.id.back_btn);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);

        AdHelper.instance.loadNativeAd(this, adPlaceholder,false);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() follows the back handling, so the screen closes even if onBackPressed
                // is overridden.
                onBackPressed();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId) {
            // Home, the up arrow, simply finishes. Every other item goes to super.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Keeps the remote_drawer child of this DrawerLayout from handling system window insets once the
 * layout has been inflated.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class RemoteDrawerLayout extends DrawerLayout {
    public RemoteDrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @SuppressLint({"NewApi"})
    public void onFinishInflate() {
        // onFinishInflate runs after all children exist, so findViewById can reach the drawer
        // here; the layout must contain remote_drawer or the listener call below hits a null view.
        super.onFinishInflate();
        final View drawerView = findViewById(R.id.remote_drawer);
        if(Build.VERSION.SDK_INT >= 21) {
            // The listener replaces the drawer's own inset handling, so it adds no padding for
            // system bars, and returning consumed insets stops them from reaching its children;
            // below API 21 nothing is installed.
            drawerView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(20)
                public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                    return windowInsets.consumeSystemWindowInsets();
                }
            });
        }
    }
}

/*
 * Hosts the widget configuration screen. On create it adds a configuration fragment over the
 * content view, reads the widget id from the launching intent and sets a canceled result, so
 * leaving early tells the widget host not to add the widget. When the fragment calls onConfigured,
 * the activity returns OK with that same id and finishes.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments.WidgetConfigFragment;

public class AppWidgetConfigure extends BaseActivity implements WidgetConfigFragment.ConfigListener {
    /**
     * Stays INVALID_APPWIDGET_ID when the launching intent has no extras or its extras lack the id
     * key.
     */
    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    public void onConfigured() {
        // This result replaces the canceled result set in onCreate.
        setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_appwidget_configure);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        WidgetConfigFragment widgetConfigFragment = new WidgetConfigFragment();
        fragmentTransaction.add(android.R.id.content, widgetConfigFragment);
        fragmentTransaction.commit();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Set last in onCreate, so any finish before onConfigured runs reports a cancel.
        setResult(RESULT_CANCELED);
    }
}

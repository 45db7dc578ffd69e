package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.BaseActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.rokuFragments.WidgetConfigFragment;

/**
 * Widget configuration screen; the host gets RESULT_OK only after the fragment reports it is
 * configured.
 */
public class AppWidgetConfigure extends BaseActivity implements WidgetConfigFragment.ConfigListener {

    @Override
    public void onConfigured() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_appwidget_configure);

        // The config fragment is placed in android.R.id.content, the activity's root content view.
        FragmentTransaction fragmentTransaction = X().k();

        WidgetConfigFragment widgetConfigFragment = new WidgetConfigFragment();
        fragmentTransaction.b(android.R.id.content, widgetConfigFragment);
        fragmentTransaction.i();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Default result is canceled, so leaving before onConfigured runs reports no
        // configuration.
        setResult(RESULT_CANCELED);
    }
}

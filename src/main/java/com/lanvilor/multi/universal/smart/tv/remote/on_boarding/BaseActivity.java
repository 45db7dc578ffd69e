/*
 * Base for activities: it wraps each new base context with the application's language helper,
 * keeps that wrapped configuration when an override configuration is applied, and reports each
 * creation to ActivityUtils.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilor.multi.universal.smart.tv.remote.application.MyApp;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ActivityUtils;
import com.lanvilor.multi.universal.smart.tv.remote.ir.LanguageManager;

import java.util.ConcurrentModificationException;
import java.util.LinkedHashMap;

/**
 * Base activity shared by the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final String TAG = "BaseActivity"; // Log Tag

    public BaseActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's current configuration into the override but restores the
        // override's own uiMode, so only uiMode differs from the wrapped context. uiMode is saved
        // first because setTo overwrites it.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguageManager languageManager = MyApp.Companion.getHelper();
        // The helper is read from the application each time a context is attached, so a language
        // change takes effect for activities attached afterwards.
        super.attachBaseContext(languageManager != null ? languageManager.wrapWithSavedLanguage(newBase) : null);
        Log.d(TAG, "attachBaseContext");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Log.d(TAG, "onCreate");
            // A ConcurrentModificationException from this call is swallowed so that creation still
            // completes; any other exception propagates.
            ActivityUtils.onActivityCreated(this);
        } catch (ConcurrentModificationException e) {
            // ignored
        }

    }
}

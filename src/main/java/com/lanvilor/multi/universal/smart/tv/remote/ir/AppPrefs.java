/*
 * Process-wide wrapper over a private preference file named after the app_name string. It stores a
 * password-connected flag, a purchase flag and arbitrary int values.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class AppPrefs {

    public static  AppPrefs instance;
    private static SharedPreferences prefs;

    private AppPrefs(Context context) {
        if(prefs == null){
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
    }

    public static AppPrefs getInstance(Context context) {
        // A null prefs also forces a new instance, so the file is reopened with the given context;
        // otherwise the context is ignored.
        if(instance == null || prefs == null){
            instance = new AppPrefs(context);
        }
        return instance;
    }


    public void setPasswordConnected(boolean isPasswordConnected) {
        prefs.edit().putBoolean("setIsPasswordConnected", isPasswordConnected).apply();
    }


    public boolean isAppPurchased(){
        return prefs.getBoolean("getAppPurchased", false);
    }


    /**
     * apply writes asynchronously, so the value can be read back from memory at once but may reach
     * disk later.
     */
    public void putIntValue(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getIntValue(String key) {
        // A missing key reads as 0.
        return prefs.getInt(key, 0);
    }

    public boolean isPasswordConnected() {
        return prefs.getBoolean("setIsPasswordConnected", false);
    }

}

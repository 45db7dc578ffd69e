/*
 * Eager singleton over the preference file named by app_pref_name, used to read and write boolean
 * values.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class SharedPrefs {

    private static SharedPrefs instance = new SharedPrefs();
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    private SharedPrefs() { }

    public static SharedPrefs getInstance() {
        return instance;
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent, boxed as a Boolean.
     */
    public Boolean getBoolean(String key, boolean defaultValue, Context context) {

        // The file is opened with the first context passed in; later contexts are ignored.
        if(prefs == null){
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean2(String key, Boolean value, Context context) {

        if(prefs == null){
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }

        // A fresh editor is made on each call, and commit writes synchronously before the method
        // returns.
        editor = prefs.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }
}

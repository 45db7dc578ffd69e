/*
 * Stores typed values in one private SharedPreferences file, shared by the whole process through a
 * static handle. Each getter and setter opens the file lazily from the given context on first use
 * and then reuses the same handle, so the context matters only on that first call. Apart from a
 * null context, which is rejected before the try block, failures are logged and become a fallback
 * value or a skipped write. Writes go through an editor and apply, so the in-memory copy changes
 * at once while the disk write happens in the background.
 */
package com.lanvilor.multi.universal.smart.tv.remote.on_boarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreference {
    /**
     * Static, so every caller shares one handle; it stays null until initPreference succeeds.
     */
    private static SharedPreferences preferences = null;
    /**
     * Single access point; the private constructor keeps other instances from being made.
     */
    public static final AppPreference INSTANCE = new AppPreference();

    private AppPreference() {

    }

    /**
     * Opens the preferences file in private mode. On failure it only logs, leaving the field
     * null, so each caller must cope with a null handle.
     */
    private final void initPreference(Context context) {
        try {
            // MODE_PRIVATE limits the file to this app's own user id.
            preferences = context.getSharedPreferences("Thumbnail Maker", Context.MODE_PRIVATE);
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("initPreference: ", e));
        }
    }

    /**
     * Reads an int and returns 1 for a missing key. If the handle is still null after opening,
     * checkNotNull throws inside the try and the method returns -1. A stored value of another type
     * makes getInt throw ClassCastException, which also gives -1.
     */
    public final int getSavedIntOrOne(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Only the first call, or a call after a failed open, reaches initPreference; later
            // calls skip straight to the read.
            if (preferences == null) {
                initPreference(context);
            }
            SharedPreferences sharedPrefs = preferences;
            Intrinsics.checkNotNull(sharedPrefs);
            return sharedPrefs.getInt(key, 1);
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("getSaveInt: ", e));
            return -1;
        }
    }

    /**
     * Same flow as getSavedIntOrOne, but a missing key also yields -1, so an absent key, a wrong
     * stored type and a failed open all return the same value.
     */
    public final int getSavedInt(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (preferences == null) {
                initPreference(context);
            }
            SharedPreferences sharedPrefs = preferences;
            Intrinsics.checkNotNull(sharedPrefs);
            return sharedPrefs.getInt(key, -1);
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("getSaveInt: ", e));
            return -1;
        }
    }

    /**
     * Unlike the int getters, this checks the handle itself, so a failed open returns false
     * without going through the catch; a missing key also gives false.
     */
    public final boolean getSavedBoolean(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (preferences == null) {
                initPreference(context);
            }
            if (preferences != null) {
                SharedPreferences sharedPrefs = preferences;
                Intrinsics.checkNotNull(sharedPrefs);
                return sharedPrefs.getBoolean(key, false);
            }
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("getSavedData: ", e));
        }
        return false;
    }

    /**
     * A missing key gives an empty string, while any failure gives null, so callers must handle
     * both. The value is read twice: once for the error-level log line and once for the return.
     */
    public final String getSavedString(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (preferences == null) {
                initPreference(context);
            }
            SharedPreferences sharedPrefs = preferences;
            Intrinsics.checkNotNull(sharedPrefs);
            Log.e("AppPreference", Intrinsics.stringPlus("getValue: ", sharedPrefs.getString(key, "")));
            SharedPreferences sharedPrefs2 = preferences;
            Intrinsics.checkNotNull(sharedPrefs2);
            return sharedPrefs2.getString(key, "");
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("getValue: ", e));
            return null;
        }
    }

    /**
     * Write path shared by the three save methods: open lazily, skip silently if the handle is
     * still null, then remove and put the key in one editor and apply it.
     */
    public final void saveBoolean(Context context, boolean data, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (preferences == null) {
                initPreference(context);
            }
            if (preferences != null) {
                SharedPreferences sharedPrefs = preferences;
                Intrinsics.checkNotNull(sharedPrefs);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                try {
                    // An editor applies removals before puts, so this removal does not cancel the
                    // put below; the key ends up holding the new value.
                    editor.remove(key);
                } catch (Exception e) {
                    Log.e("AppPreference", Intrinsics.stringPlus("saveData: ", e));
                }
                editor.putBoolean(key, data);
                // apply updates the in-memory map at once and writes to disk asynchronously with
                // no success result, so a getter called right after already sees the new value.
                editor.apply();
            }
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("saveData: ", e));
        }
    }

    /**
     * Same steps as saveBoolean, for an int value.
     */
    public final void saveInt(Context context, int data, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (preferences == null) {
                initPreference(context);
            }
            if (preferences != null) {
                SharedPreferences sharedPrefs = preferences;
                Intrinsics.checkNotNull(sharedPrefs);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                try {
                    editor.remove(key);
                } catch (Exception e) {
                    Log.e("AppPreference", Intrinsics.stringPlus("saveInt: ", e));
                }
                editor.putInt(key, data);
                editor.apply();
            }
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("saveInt: ", e));
        }
    }

    /**
     * Same steps as saveBoolean. Passing null to putString acts as a removal, so a null data
     * leaves the key absent and getSavedString then returns the empty string.
     */
    public final void saveString(Context context, String data, String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (preferences == null) {
                initPreference(context);
            }
            if (preferences != null) {
                SharedPreferences sharedPrefs = preferences;
                Intrinsics.checkNotNull(sharedPrefs);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                try {
                    editor.remove(key);
                } catch (Exception e) {
                    Log.e("AppPreference", Intrinsics.stringPlus("saveValue: ", e));
                }
                editor.putString(key, data);
                editor.apply();
            }
        } catch (Exception e) {
            Log.e("AppPreference", Intrinsics.stringPlus("saveValue: ", e));
        }
    }
}

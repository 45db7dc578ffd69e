package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities created so far; finished ones are dropped on each new creation.
 */
public final class ActivityUtils {
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityUtils() {
    }

    public static void onActivityCreated(Activity activity) {
        // The loop runs over a copy so removing from the list while iterating does not throw.
        for (Activity a : new ArrayList<>(activities)) {
            if (a.isFinishing() || a.isDestroyed()) {
                activities.remove(a);
            }
        }
        // The new activity is always appended, even if it is already in the list.
        activities.add(activity);
    }
}

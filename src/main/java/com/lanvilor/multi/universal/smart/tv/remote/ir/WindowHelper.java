package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;

/**
 * Window set-up shared by the screens: layout behind the status bar (one argument), and the status
 * bar colour with light or dark icons (three arguments).
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** Lets the content draw behind the status bar. */
    public static void enableFullScreen(Activity activity) {
        // This replaces all earlier system UI flags, including a light status bar flag.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Colours the status bar; lightStatusBar asks for dark icons on a light bar. */
    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // The current flags are read first, so only the light status bar bit changes and the
        // fullscreen flags survive.
        int flags = decor.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline; connected does not prove the
        // internet is reachable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

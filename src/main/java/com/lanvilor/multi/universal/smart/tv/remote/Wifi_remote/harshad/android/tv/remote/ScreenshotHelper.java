package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the activity's window into a bitmap for the bug report.
 */
abstract class ScreenshotHelper {

  /** Returns the screenshot, or null when the window has no size yet. */
  static Bitmap captureScreenshot(Activity activity) {
    View root = activity.getWindow().getDecorView().getRootView();
    if (root.getWidth() <= 0 || root.getHeight() <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    return bitmap;
  }
}

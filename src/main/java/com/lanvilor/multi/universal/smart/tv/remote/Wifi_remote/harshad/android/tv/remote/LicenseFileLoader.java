package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;

import com.lanvilor.multi.universal.smart.tv.remote.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the licenses file the app ships (res/raw/licenses) and posts it to the handler: what 0
 * with the HTML as obj, or what 1 when it cannot be read.
 */
class LicenseFileLoader implements Runnable {

  private final Handler handler;
  private final Resources resources;

  public LicenseFileLoader(Handler handler, Resources resources) {
    this.handler = handler;
    this.resources = resources;
  }

  @Override
  public void run() {
    try (InputStream in = resources.openRawResource(R.raw.licenses)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      handler.obtainMessage(0, out.toString("UTF-8")).sendToTarget();
    } catch (IOException | Resources.NotFoundException e) {
      Log.e("AtvRemote.LcnsFlLdr", "Cannot read licenses", e);
      handler.obtainMessage(1).sendToTarget();
    }
  }
}

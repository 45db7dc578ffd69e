package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.res.Resources;
import android.os.Handler;

class LicenseFileLoader implements Runnable {

  public LicenseFileLoader(Handler handler, Resources resources) {

  }

  @Override
  public void run() {

  }
}

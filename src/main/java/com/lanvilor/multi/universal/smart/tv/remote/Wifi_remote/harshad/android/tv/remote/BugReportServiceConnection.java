/*
 * Binder connection that, once the service is bound, captures the activity's screenshot, hands it
 * to the service in one transaction, then unbinds itself, so each bind delivers a single report.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

class BugReportServiceConnection implements ServiceConnection {

  final Activity activity;

  BugReportServiceConnection(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    try {
      Parcel parcel = Parcel.obtain();
      Bitmap bitmap = ScreenshotHelper.captureScreenshot(activity);
      if(bitmap != null) {
        bitmap.writeToParcel(parcel, 0);
      }
      // Transaction code 1 is sent even when no screenshot was captured; the parcel then carries
      // no bitmap data.
      service.transact(1, parcel, null, 0);
    } catch (RemoteException e) {
      Log.e("BugReporter", "Error connecting to bug report service", e);
    } finally {
      activity.unbindService(this);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) { }
}

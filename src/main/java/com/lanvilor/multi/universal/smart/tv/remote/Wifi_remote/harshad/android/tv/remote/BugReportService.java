package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's bug-report service. BugReportServiceConnection binds it and sends transaction 1 with
 * a screenshot; the service writes the screenshot and the build info into a new folder under
 * bugReportDir(), shows "capturing" while it works and "failed" if it cannot, then broadcasts
 * ACTION_FINISHED. Stopping the service (the capturing notification's cancel) drops the report.
 */
public class BugReportService extends Service {

  private static final String TAG = "AtvRemote.BgRprtSrvc";

  /** Local broadcast sent when a bug report has ended, written or not. */
  public static final String ACTION_FINISHED =
      "com.lanvilor.multi.universal.smart.tv.remote.BUG_REPORT_FINISHED";

  private volatile boolean cancelled;

  private final Binder binder = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Only transaction 1 is handled; any other code reports unhandled to the caller.
      if (code != 1) {
        return false;
      }
      // The screenshot is optional: a parcel with no data left means a report without one.
      final Bitmap screenshot = data.dataAvail() > 0 ? Bitmap.CREATOR.createFromParcel(data) : null;
      // Started as well as bound, so the service outlives the connection's unbind.
      startService(new Intent(BugReportService.this, BugReportService.class));
      // The capture runs on its own thread, so the transaction returns at once instead of waiting
      // for the files.
      new Thread(new Runnable() {
        @Override
        public void run() {
          capture(screenshot);
        }
      }).start();
      return true;
    }
  };

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onDestroy() {
    // Read by the capture thread after writing; a report still in progress is then deleted instead
    // of kept.
    cancelled = true;
    super.onDestroy();
  }

  void capture(Bitmap screenshot) {
    NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    manager.notify(NotificationHelper.capturingNotificationId,
        NotificationHelper.capturingNotification(this));
    File dir = new File(BugReportDocumentsProvider.bugReportDir(this),
        "bugreport-" + System.currentTimeMillis());
    boolean written = false;
    try {
      // The folder name holds the current time, so each report gets a new folder.
      if (!dir.mkdirs()) {
        throw new IOException("Cannot create " + dir);
      }
      BuildInfo info = new BuildInfo();
      info.fingerprint = Build.FINGERPRINT;
      info.id = Build.ID;
      info.manufacturer = Build.MANUFACTURER;
      info.model = Build.MODEL;
      info.sdk = Build.VERSION.SDK_INT;
      try (OutputStream out = new FileOutputStream(new File(dir, "build.txt"))) {
        out.write(info.toString().getBytes("UTF-8"));
      }
      if (screenshot != null) {
        try (OutputStream out = new FileOutputStream(new File(dir, "screenshot.png"))) {
          screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
      }
      written = true;
    } catch (IOException e) {
      Log.e(TAG, "Bug report failed", e);
    }
    // Checked after writing, so a stop during the capture also removes the files already written.
    if (cancelled) {
      deleteAll(dir);
    }
    manager.cancel(NotificationHelper.capturingNotificationId);
    // A stopped report is not shown as failed.
    if (!written && !cancelled) {
      manager.notify(NotificationHelper.failedNotificationId,
          NotificationHelper.failedNotification(this));
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_FINISHED));
    // Ends the started state set in onTransact, so the service can go once it is also unbound.
    stopSelf();
  }

  /**
   * Children are deleted first, because a folder that still holds files is not removed.
   */
  private static void deleteAll(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteAll(child);
      }
    }
    file.delete();
  }
}

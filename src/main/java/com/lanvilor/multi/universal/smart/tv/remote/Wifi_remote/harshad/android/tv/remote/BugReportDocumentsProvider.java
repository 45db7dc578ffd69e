package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.DocumentsProvider;

import java.io.File;

/**
 * Base documents provider for bug report files.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public abstract class BugReportDocumentsProvider extends DocumentsProvider {

  /**
   * Returns the directory used to save bug reports.
   */
  static File bugReportDir(Context context) {
    // getExternalFilesDir returns null when external storage is unavailable. In that case the path
    // becomes a relative "bugreports/" path.
    return new File(context.getExternalFilesDir(null), "bugreports/");
  }
}

/*
 * Returns the current configuration locale as a string in one of three forms chosen by the caller.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Context;

/** Class that parses the needed info from the device's locale */
public abstract class LocaleUtils {
  public static String getLocaleTag(Context context, int tagType) {
    String localeTag = context.getResources().getConfiguration().locale.toString();
    // Types 1 and 2 turn underscores into hyphens (en_US becomes en-US), type 3 keeps the raw
    // form, and any other value yields null.
    switch (tagType) {
      case 1:
        return "" + localeTag.replace('_', '-');
      case 2:
        return "" + localeTag.replace('_', '-');

      case 3:
        return "" + localeTag;

      default:
        return null;
    }
  }
}

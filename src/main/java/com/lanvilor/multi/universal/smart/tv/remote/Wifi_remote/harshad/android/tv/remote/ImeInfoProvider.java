package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

/**
 * Provides access to properties of an IME
 */
public interface ImeInfoProvider {

  /**
   * The editor state of the currently focused input field.
   */
  EditorInfo getEditorInfo();
  ExtractedText getExtractedText();
}

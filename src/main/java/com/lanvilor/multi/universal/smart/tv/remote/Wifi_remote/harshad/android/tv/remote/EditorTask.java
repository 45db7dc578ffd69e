/*
 * Captures a client message with an editor description, a boolean and extracted text at
 * construction, and run later forwards all four unchanged, in that order, to the listener's
 * editor-update callback.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.core.protocol.messages.ClientMessage;

/**
 * Runnable that hands a {@link ClientMessage} together with the editor state to the service
 * listener.
 */
class EditorTask implements Runnable {
  final ClientListenerService.ClientDispatcher owner;
  final ClientMessage message;
  final EditorInfo info;
  final boolean flag;
  final ExtractedText text;

  EditorTask(
      ClientListenerService.ClientDispatcher owner,
      ClientMessage message,
      EditorInfo info,
      boolean flag,
      ExtractedText text) {
    this.owner = owner;
    this.message = message;
    this.info = info;
    this.flag = flag;
    this.text = text;
  }

  @Override
  public void run() {
    // The listener is resolved through owner.service at run time, so the task holds no listener
    // reference of its own.
    owner.service.listener.onEditorUpdate(message, info, flag, text);
  }
}

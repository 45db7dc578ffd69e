/*
 * Runnable that, when run, passes a stored EditorInfo, flag and ExtractedText to the session
 * listener's onEditorUpdate, with the session's connection as the first argument. Unlike
 * EditorUpdateTask it carries a single flag and targets the session listener rather than the
 * service client listener.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

class SessionEditorTask implements Runnable {

    final SessionState session;

    final EditorInfo editorInfo;

    final boolean flag;

    final ExtractedText extractedText;

    SessionEditorTask(SessionState sessionState,
                      EditorInfo editorInfo, boolean z, ExtractedText extractedText) {
        this.session = sessionState;
        this.editorInfo = editorInfo;
        this.flag = z;
        this.extractedText = extractedText;
    }

    @Override
    public void run() {
        SessionState sessionState = this.session;
        sessionState.listener.onEditorUpdate(sessionState.connection, this.editorInfo, this.flag,
                          this.extractedText);
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

/**
 * Runnable that hands an editor update to the owner's client listener with all four arguments
 * unchanged, in the order the listener expects them.
 */
class EditorUpdateTask implements Runnable {

    final RemoteEventForwarder inputSession;

    final EditorInfo editorInfo;

    final boolean primaryFlag;

    final ExtractedText extractedText;

    final boolean secondaryFlag;

    EditorUpdateTask(RemoteEventForwarder inputSession,
                     EditorInfo editorInfo, boolean z, ExtractedText extractedText,
                     boolean z2) {
        this.inputSession = inputSession;
        this.editorInfo = editorInfo;
        this.primaryFlag = z;
        this.extractedText = extractedText;
        this.secondaryFlag = z2;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onEditorUpdate(this.editorInfo, this.primaryFlag, this.extractedText,
                          this.secondaryFlag);
    }
}

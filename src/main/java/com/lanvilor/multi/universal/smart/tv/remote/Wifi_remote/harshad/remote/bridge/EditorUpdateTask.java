/*
 * Runnable that, when run, passes a stored editor state, an EditorInfo, an ExtractedText and two
 * flags, to the client listener's onEditorUpdate; RemoteEventForwarder.onEditorUpdate posts one
 * per update to the service handler.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

class EditorUpdateTask implements Runnable {

    final RemoteEventForwarder inputSession;

    final EditorInfo editorInfo;

    /**
     * Copied from the constructor's show argument and passed second to onEditorUpdate.
     */
    final boolean primaryFlag;

    final ExtractedText extractedText;

    /**
     * Copied from the restart argument and passed last.
     */
    final boolean secondaryFlag;

    EditorUpdateTask(RemoteEventForwarder inputSession,
                     EditorInfo editorInfo, boolean show, ExtractedText extractedText,
                     boolean restart) {
        this.inputSession = inputSession;
        this.editorInfo = editorInfo;
        this.primaryFlag = show;
        this.extractedText = extractedText;
        this.secondaryFlag = restart;
    }

    @Override
    public void run() {
        this.inputSession.service.clientListener.onEditorUpdate(this.editorInfo, this.primaryFlag, this.extractedText,
                          this.secondaryFlag);
    }
}

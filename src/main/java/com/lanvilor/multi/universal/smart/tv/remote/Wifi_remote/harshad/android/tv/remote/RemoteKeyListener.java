package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

/**
 * Everything the remote's input views send to the TV: keys, the text operations of the phone's
 * keyboard and voice. Implemented by the remote service; called on the UI thread.
 */
public interface RemoteKeyListener {

    /** Sends a key; action is KeyEvent.ACTION_DOWN or ACTION_UP. */
    void sendKey(int keyCode, int action);

    void beginBatchEdit();

    void endBatchEdit();

    void commitCompletion(CompletionInfo completion);

    void commitText(CharSequence text, int newCursorPosition);

    void deleteSurroundingText(int beforeLength, int afterLength);

    void finishComposingText();

    int getCursorCapsMode(int reqModes);

    ExtractedText getExtractedText(ExtractedTextRequest request, int flags);

    CharSequence getSelectedText(int flags);

    CharSequence getTextAfterCursor(int n, int flags);

    CharSequence getTextBeforeCursor(int n, int flags);

    void performEditorAction(int editorAction);

    void requestCursorUpdates(int cursorUpdateMode);

    void setComposingRegion(int start, int end);

    void setComposingText(CharSequence text, int newCursorPosition);

    void setSelection(int start, int end);

    void startVoice();

    void stopVoice();

    boolean isVoiceActive();
}

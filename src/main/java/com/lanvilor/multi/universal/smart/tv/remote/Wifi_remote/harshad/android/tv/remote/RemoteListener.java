package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import java.util.Map;

/**
 * Events read from the TV, one method per message the TV sends.
 */
public interface RemoteListener {

    void onCursorPosition(int position);

    void onRefresh();

    void onSignal();

    void onDeviceInfo(DeviceInfo deviceInfo);

    void onEnabledChanged(boolean enabled);

    void onConnectionCallback(int code, String message, RemoteResponse response);

    void onMessage(String message);

    void onEditorUpdate(EditorInfo editorInfo, boolean show, ExtractedText text, boolean restart);

    void onExtractedTextResult(long id, ExtractedText text);

    void onExtras(int code, Bundle extras);

    void onKeyNotify(byte value);

    void onDataChunk(String id, int index, int count, byte[] data);

    void onKeyState(byte value);

    void onCompletions(CompletionInfo[] completions);

    void onSelectionPosition(int position);

    void onIntResult(long id, int value);

    void onDataStatus(String id, int status);

    void onTextBeforeCursorResult(long id, CharSequence text);

    void onHostNotify();

    void onKeyFlags(byte value);

    void onTextAfterCursorResult(long id, CharSequence text);

    void onSelectedTextResult(long id, CharSequence text);

    void onDataStart(String id, String type, int size, int chunks, Map<String, String> headers);

    void onReset();
}

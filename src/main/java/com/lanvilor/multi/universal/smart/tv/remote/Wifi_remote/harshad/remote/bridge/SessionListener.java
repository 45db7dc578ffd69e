/*
 * Callbacks through which a remote connection reports its session: start, status and end, device
 * info, extras, data messages with headers, editor updates, and the start, level and end of a
 * voice stream. Every method gets the RemoteService that raised it as its first argument.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.DeviceInfo;

import java.util.Map;

/**
 * Hears the session events of a remote connection, voice streaming among them.
 */
public interface SessionListener {

    void onExtras(RemoteService connection, int code, Bundle extras);

    void onDeviceInfo(RemoteService connection, DeviceInfo deviceInfo);

    /**
     * headers is a raw Map, so this signature fixes no key or value types.
     */
    void onDataReceived(RemoteService connection, String name, Map headers, byte[] body);

    void onEditorUpdate(RemoteService connection, EditorInfo info, boolean show, ExtractedText text);

    void onSessionFinished(RemoteService connection);

    void onSessionStarted(RemoteService connection);

    void onSessionStatus(RemoteService connection, int status);

    void onStreamEnded(RemoteService connection);

    void onStreamStarted(RemoteService connection);

    void onStreamLevel(RemoteService connection, int level);
}

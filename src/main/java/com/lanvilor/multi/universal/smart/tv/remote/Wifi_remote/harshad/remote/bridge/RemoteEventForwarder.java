package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.os.Bundle;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.DeviceInfo;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteListener;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteResponse;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteStatus;

import java.util.Map;

/**
 * Moves remote events onto the service handler; some calls bypass it.
 */
class RemoteEventForwarder implements RemoteListener {

    final RemoteService service;

    RemoteEventForwarder(RemoteService remoteService) {
        this.service = remoteService;
    }

    @Override
    public void onCursorPosition(int i) {
        // Most events are posted, so the client sees them on the handler's thread in order.
        this.service.handler.post(new CursorPositionForwardTask(this, i));
    }

    @Override
    public void onRefresh() {
        this.service.handler.post(new RefreshTask(this));
    }

    @Override
    public void onSignal() {
        this.service.handler.post(new SessionSignalTask(this));
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo) {
        this.service.handler.post(new DeviceTask(this, deviceInfo));
    }

    @Override
    public void onEnabledChanged(boolean z) {
        this.service.handler.post(new EnabledTask(this, z));
    }

    @Override
    public void onConnectionCallback(int i, String str, RemoteResponse response) {
        this.service.handler.post(new ConnectionCallbackTask(this, i, str, response));
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onEditorUpdate(EditorInfo editorInfo, boolean z,
                  ExtractedText extractedText, boolean z2) {
        this.service.handler.post(new EditorUpdateTask(this, editorInfo,
                                     z, extractedText, z2));
    }

    @Override
    public void onExtractedTextResult(long j, ExtractedText extractedText) {
        // Result callbacks like this one are delivered straight to the listener on the calling
        // thread, not posted.
        this.service.clientListener.onExtractedTextResult(j, extractedText);
    }

    @Override
    public void onExtras(int i, Bundle bundle) {
        this.service.handler.post(new ExtrasTask(this, i, bundle));
    }

    @Override
    public void onKeyNotify(byte b) {
        this.service.handler.post(new KeyNotifyTask(this, b));
    }

    @Override
    public void onDataChunk(String str, int i, int i2,
                  byte[] bArr) {
        // Data transfer events go directly to the transfer listener, without the handler.
        this.service.transferListener.onDataChunk(str, i, i2, bArr);
    }

    @Override
    public void onKeyState(byte b) {
        this.service.handler.post(new KeyStateTask(this, b));
    }

    @Override
    public void onCompletions(CompletionInfo[] completionInfoArr) {
        this.service.handler.post(new CompletionTask(this, completionInfoArr));
    }

    @Override
    public void onSelectionPosition(int i) {
        this.service.handler.post(new PositionTask(this, i));
    }

    @Override
    public void onIntResult(long j, int i) {
        this.service.clientListener.onIntResult(j, i);
    }

    @Override
    public void onDataStatus(String str, int i) {
        this.service.transferListener.onDataStatus(str, i);
    }

    @Override
    public void onTextBeforeCursorResult(long j, CharSequence charSequence) {
        // The before, after and selected text results all arrive at onTextResult, so only the id
        // tells them apart.
        this.service.clientListener.onTextResult(j, charSequence);
    }

    @Override
    public void onHostNotify() {
        this.service.handler.post(new HostNotifyForwardTask(this));
    }

    @Override
    public void onKeyFlags(byte b) {
        this.service.handler.post(new KeyFlagsForwardTask(this, b));
    }

    @Override
    public void onTextAfterCursorResult(long j, CharSequence charSequence) {
        this.service.clientListener.onTextResult(j, charSequence);
    }

    @Override
    public void onSelectedTextResult(long j, CharSequence charSequence) {
        this.service.clientListener.onTextResult(j, charSequence);
    }

    @Override
    public void onDataStart(String str, String str2, int i, int i2,
                  Map<String, String> map) {
        this.service.transferListener.onDataStart(str, str2, i, i2, map);
    }

    @Override
    public void onReset() {
        RemoteService remoteService = this.service;
        // A reset clears the failure count before the status goes back to IDLE.
        remoteService.failureCount = 0;
        remoteService.setStatus(RemoteStatus.IDLE);
    }
}

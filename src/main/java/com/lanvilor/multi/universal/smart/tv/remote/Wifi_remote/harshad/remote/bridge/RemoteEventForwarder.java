/*
 * Adapts RemoteListener events to the RemoteService's listeners. Most events are wrapped in a
 * small Runnable that captures the arguments; the Runnable is posted to service.handler, which
 * later calls the matching clientListener method. Query results and data-transfer events instead
 * go straight to clientListener or transferListener on the calling thread. Because of that split,
 * a direct result can reach the client before events that were posted earlier. onReset changes the
 * service's own state rather than notifying a listener.
 */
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

class RemoteEventForwarder implements RemoteListener {

    /**
     * Supplies handler, clientListener, transferListener, failureCount and setStatus; every
     * callback goes through it.
     */
    final RemoteService service;

    RemoteEventForwarder(RemoteService remoteService) {
        this.service = remoteService;
    }

    @Override
    public void onCursorPosition(int position) {
        // The position is posted, not passed on directly, so the client sees it only when
        // service.handler runs the task.
        this.service.handler.post(new CursorPositionForwardTask(this, position));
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
    public void onEnabledChanged(boolean enabled) {
        this.service.handler.post(new EnabledTask(this, enabled));
    }

    @Override
    public void onConnectionCallback(int code, String message, RemoteResponse response) {
        this.service.handler.post(new ConnectionCallbackTask(this, code, message, response));
    }

    /**
     * Messages are dropped, and no listener is told.
     */
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onEditorUpdate(EditorInfo editorInfo, boolean show,
                  ExtractedText extractedText, boolean restart) {
        this.service.handler.post(new EditorUpdateTask(this, editorInfo,
                                     show, extractedText, restart));
    }

    /**
     * Called directly, so the result reaches the client on the thread that delivered it, keyed by
     * its request id.
     */
    @Override
    public void onExtractedTextResult(long id, ExtractedText extractedText) {
        this.service.clientListener.onExtractedTextResult(id, extractedText);
    }

    @Override
    public void onExtras(int code, Bundle extras) {
        this.service.handler.post(new ExtrasTask(this, code, extras));
    }

    @Override
    public void onKeyNotify(byte value) {
        this.service.handler.post(new KeyNotifyTask(this, value));
    }

    @Override
    public void onDataChunk(String id, int index, int count,
                  byte[] data) {
        // Transfer chunks bypass both the handler and clientListener; transferListener gets index
        // and count unchanged.
        this.service.transferListener.onDataChunk(id, index, count, data);
    }

    @Override
    public void onKeyState(byte value) {
        this.service.handler.post(new KeyStateTask(this, value));
    }

    @Override
    public void onCompletions(CompletionInfo[] completions) {
        this.service.handler.post(new CompletionTask(this, completions));
    }

    @Override
    public void onSelectionPosition(int position) {
        // Posts PositionTask, the task that forwards to onSelectionPosition.
        this.service.handler.post(new PositionTask(this, position));
    }

    @Override
    public void onIntResult(long id, int value) {
        this.service.clientListener.onIntResult(id, value);
    }

    @Override
    public void onDataStatus(String id, int status) {
        this.service.transferListener.onDataStatus(id, status);
    }

    /**
     * The before-cursor, after-cursor and selected-text results all map to onTextResult, so the
     * client can tell them apart only by id.
     */
    @Override
    public void onTextBeforeCursorResult(long id, CharSequence text) {
        this.service.clientListener.onTextResult(id, text);
    }

    @Override
    public void onHostNotify() {
        this.service.handler.post(new HostNotifyForwardTask(this));
    }

    @Override
    public void onKeyFlags(byte value) {
        // Key flags are posted the same way as onKeyNotify and onKeyState, each task carrying its
        // byte.
        this.service.handler.post(new KeyFlagsForwardTask(this, value));
    }

    @Override
    public void onTextAfterCursorResult(long id, CharSequence text) {
        this.service.clientListener.onTextResult(id, text);
    }

    @Override
    public void onSelectedTextResult(long id, CharSequence text) {
        this.service.clientListener.onTextResult(id, text);
    }

    @Override
    public void onDataStart(String id, String type, int size, int chunks,
                  Map<String, String> headers) {
        this.service.transferListener.onDataStart(id, type, size, chunks, headers);
    }

    @Override
    public void onReset() {
        // Runs on the calling thread, not through the handler: the failure counter is zeroed
        // first, then the status is set to IDLE.
        RemoteService remoteService = this.service;
        remoteService.failureCount = 0;
        remoteService.setStatus(RemoteStatus.IDLE);
    }
}

/*
 * Background service that turns each incoming intent into a one-key command sent to the address
 * from CommandConfig. The intent must carry a serialized KeyPress under "keypress". IntentService
 * runs onHandleIntent on one worker thread, one intent at a time. sendKeyPress builds
 * RequestParams from the host and key value, wraps them in a CommandRequest and hands that to a
 * CommandSender whose listener methods have empty bodies.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.lanvilor.multi.universal.smart.tv.remote.ir.command.CommandConfig;
import com.lanvilor.multi.universal.smart.tv.remote.ir.command.RemoteKey;
import com.lanvilor.multi.universal.smart.tv.remote.requests.CommandResponse;
import com.lanvilor.multi.universal.smart.tv.remote.requests.CommandSender;

import remotelib.core.request.CommandRequest;
import remotelib.core.request.KeyPress;
import remotelib.core.model.RequestParams;

public class CommandService extends IntentService {
    private static final String logTag = CommandService.class.getName();

    public CommandService() {
        // IntentService uses this name for its worker thread.
        super(CommandService.class.getName());
    }

    private void sendKeyPress(KeyPress keypress) {
        String host = CommandConfig.getServerAddress(this);

        // The received key only reaches the request through its value here; the second
        // CommandRequest argument is null.
        RequestParams pairingDetails = new RequestParams(host, keypress.getValue());
        CommandRequest connectDetails = new CommandRequest(pairingDetails, null);
        CommandSender sender = new CommandSender(connectDetails, new com.lanvilor.multi.universal.smart.tv.remote.requests.CommandListener() {
            @Override
            public void onKeyResult(RemoteKey key, CommandResponse response) {
            }

            @Override
            public void onResponse(CommandResponse response) {
            }
        });
        // The array always holds the single constant RemoteKey.keypress, whatever KeyPress
        // arrived.
        sender.send(new RemoteKey[]{RemoteKey.keypress});
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        Log.d(logTag, "onHandleIntent called");

        // IntentService may hand onHandleIntent a null intent when the service is restarted, so
        // the key is read only when an intent exists.
        if (workIntent != null) {
            // The extra is cast to KeyPress, so senders must put a KeyPress, not some other
            // Serializable, under "keypress".
            sendKeyPress((KeyPress) workIntent.getSerializableExtra("keypress"));

        }
    }
}

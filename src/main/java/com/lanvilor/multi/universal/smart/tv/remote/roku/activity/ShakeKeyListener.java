/*
 * On each shake, builds a request from the stored server address and the PLAY key value. It sends
 * the request through CommandSender as a keypress and passes the response to NoOpCommandCallback.
 * ShakeToPauseActivity attaches it to its ShakeDetector, which runs only while a resumed activity
 * has the preference enabled.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import com.lanvilor.multi.universal.smart.tv.remote.requests.CommandSender;
import com.lanvilor.multi.universal.smart.tv.remote.ir.command.CommandConfig;
import com.lanvilor.multi.universal.smart.tv.remote.ir.command.RemoteKey;
import com.lanvilor.multi.universal.smart.tv.remote.ir.util.ShakeCallback;

import remotelib.core.model.RequestParams;
import remotelib.core.request.CommandRequest;
import remotelib.core.request.KeyPress;

/**
 * A {@link ShakeCallback} implementation which sends a play keypress to the device.
 */
class ShakeKeyListener implements ShakeCallback {
    final ShakeToPauseActivity activity;

    ShakeKeyListener(ShakeToPauseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShake() {
        // Read on every shake rather than cached, so each send uses whatever address CommandConfig
        // returns at that moment.
        String commandString = CommandConfig.getServerAddress(activity);
        RequestParams request = new RequestParams(commandString, KeyPress.PLAY.getValue());
        new CommandSender(new CommandRequest(request, null), new NoOpCommandCallback(this)).send(new RemoteKey[]{RemoteKey.keypress});
    }
}

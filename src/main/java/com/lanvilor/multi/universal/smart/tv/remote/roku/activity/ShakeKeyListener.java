package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import com.lanvilor.multi.universal.smart.tv.remote.command.CommandSender;
import com.lanvilor.multi.universal.smart.tv.remote.ir.util.CommandConfig;
import com.lanvilor.multi.universal.smart.tv.remote.ir.util.RemoteKey;
import com.lanvilor.multi.universal.smart.tv.remote.ir.util.ShakeCallback;

import e.d.b.c_2;
import e.d.b.f_2;
import e.d.e.b;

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
        // Read on every shake, so the current command configuration is used.
        String commandString = CommandConfig.getCommandString(activity);
        b request = new b(commandString, f_2.PLAY.a());
        // Sends one keypress; NoOpCommandCallback discards any response or failure.
        new CommandSender(new c_2(request, null), new NoOpCommandCallback(this)).sendKeys(new RemoteKey[]{RemoteKey.keypress});
    }
}

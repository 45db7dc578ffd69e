/*
 * CommandListener that ignores both plain responses and key results. ShakeKeyListener passes it
 * when it sends a keypress whose outcome nothing reads.
 */
package com.lanvilor.multi.universal.smart.tv.remote.roku.activity;

import com.lanvilor.multi.universal.smart.tv.remote.requests.CommandListener;
import com.lanvilor.multi.universal.smart.tv.remote.requests.CommandResponse;
import com.lanvilor.multi.universal.smart.tv.remote.ir.command.RemoteKey;

/**
 * A no-op {@link CommandListener} implementation.
 */
class NoOpCommandCallback extends CommandListener {
    NoOpCommandCallback(ShakeKeyListener shakeKeyHandler) {}

    @Override
    public void onResponse(CommandResponse response) {
    }

    @Override
    public void onKeyResult(RemoteKey key, CommandResponse response) {
    }
}

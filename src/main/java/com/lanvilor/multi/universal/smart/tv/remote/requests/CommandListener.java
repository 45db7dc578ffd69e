package com.lanvilor.multi.universal.smart.tv.remote.requests;

import com.lanvilor.multi.universal.smart.tv.remote.ir.command.RemoteKey;

/**
 * Told on the main thread how each request of a {@link CommandSender} ended.
 */
public abstract class CommandListener {
    /** The device answered the request of this kind. */
    public abstract void onKeyResult(RemoteKey key, CommandResponse response);

    /** The request failed; the response holds the error. */
    public abstract void onResponse(CommandResponse response);
}

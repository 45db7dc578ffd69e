package com.lanvilor.multi.universal.smart.tv.remote.ir.command;

/**
 * The kinds of request sent to the device.
 */
public enum RemoteKey {
    /**
     * Each value passed to CommandSender.send makes one request. The key only labels that
     * request's result.
     */
    keypress
}

package com.lanvilor.multi.universal.smart.tv.remote.requests;

/**
 * The outcome of one request sent by {@link CommandSender}: the parsed reply, or the error that
 * stopped it.
 */
public class CommandResponse {
    private final Object result;
    private final Exception error;

    /**
     * CommandSender passes a null error on success and a null result on failure.
     */
    public CommandResponse(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }
}

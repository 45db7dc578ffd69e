/*
 * Queues each send() on one shared background thread, so requests from every sender run one at a
 * time in call order. Each result goes back to the listener through a handler on the main looper.
 */
package com.lanvilor.multi.universal.smart.tv.remote.requests;

import android.os.Handler;
import android.os.Looper;

import com.lanvilor.multi.universal.smart.tv.remote.ir.command.RemoteKey;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import remotelib.core.request.CommandRequest;

/**
 * Sends a request to the connected device off the main thread, once for each key given, and
 * reports each outcome to the listener on the main thread.
 */
public class CommandSender {
    /**
     * Static and single-threaded: all senders share it, so a slow request delays every one queued
     * after it.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final CommandRequest request;
    private final CommandListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CommandSender(CommandRequest request, CommandListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void send(final RemoteKey... keys) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Each key makes its own call to request.send(). The key itself is only passed
                // back to the listener to say which result this is.
                for (final RemoteKey key : keys) {
                    try {
                        // A failure for one key is posted, and the loop goes on to the next key.
                        final CommandResponse response = new CommandResponse(request.send(), null);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onKeyResult(key, response);
                            }
                        });
                    } catch (final Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The error response carries no key, so the listener cannot tell
                                // which key failed.
                                listener.onResponse(new CommandResponse(null, e));
                            }
                        });
                    }
                }
            }
        });
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.XmlConverter;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire.PairingPeer;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.wire.PairingSession;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.channel.MessageChannel;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message.XmlMessage;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Drives one pairing with the TV: the session asks for the code on the reading thread, which waits
 * here until the user types it or cancels; results go to the context's listener on its handler.
 */
class PairingController {

    final PairingContext context;
    volatile PairingSession session;
    volatile boolean canceled;

    /**
     * Unbounded. Both a typed code and the empty wake-up string from a cancel land here.
     */
    private final BlockingQueue<String> codes = new LinkedBlockingQueue<>();
    private final Executor executor;

    PairingController(PairingContext context, MessageChannel channel, Executor executor) {
        this.context = context;
        this.executor = executor;
        this.session = new PairingSession(channel, new PairingPeer(context.address),
                new PairingHandshakeCallback(this));
    }

    /**
     * Waits for the code the user types; null once pairing is cancelled.
     */
    String getSecret() {
        try {
            String code = codes.take();
            // After a cancel, whatever woke the wait, the empty string or a real code, reads as
            // null.
            return canceled ? null : code;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    void onCodeEntered(String code) {
        codes.offer(code);
    }

    /**
     * Cancels once: later calls do nothing.
     */
    void cancel() {
        // An ended session has already produced its result, so no FAILED_CANCELED is posted after
        // it.
        if (canceled || session.isEnded()) {
            return;
        }
        // Set before the wake-up offer, so the woken getSecret sees it and returns null.
        canceled = true;
        codes.offer("");
        // Closing sends on the channel, so it runs on the executor rather than on the caller's
        // thread.
        executor.execute(new PairingCloseTask(this));
        context.handler.post(new PairingResultTask(this, PairingResult.FAILED_CANCELED));
    }

    /**
     * Hands a pairing message from the TV to the session; returns the result it carried, if any.
     */
    PairingResult handle(XmlMessage message) {
        session.handle(message);
        // After a cancel the listener has already been told FAILED_CANCELED, so the TV's own
        // result is not posted.
        if (!XmlConverter.PAIRING_RESULT.equals(message.getName()) || canceled) {
            return null;
        }
        // The result must be an exact PairingResult name; valueOf throws for anything else.
        PairingResult result = PairingResult.valueOf(session.getResult());
        context.handler.post(new PairingResultTask(this, result));
        return result;
    }

    /** The connection broke during pairing. */
    void fail() {
        // Posts a failure only when nobody has been told yet, meaning there was no cancel and no
        // final result.
        if (!canceled && !session.isEnded()) {
            context.handler.post(new PairingFailTask(this));
        }
    }
}

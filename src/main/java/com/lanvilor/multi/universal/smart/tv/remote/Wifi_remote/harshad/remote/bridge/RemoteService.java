/*
 * Keeps one TCP session with a TV. connect starts a reader thread that opens the socket, sends a
 * connect message with any stored pairing token, then loops reading messages and dispatching them.
 * Pairing messages go to a PairingController that is created on the first secret request; other TV
 * events go to a RemoteEventForwarder, and query waits for answers handed in through
 * deliverResult. Outgoing input operations run on one sender thread and are dropped unless the
 * status is CONNECTED. Each attempt is tagged by a fresh object in current, and clearing or
 * replacing that object stops the old reader.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.DeviceInfo;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteKeyListener;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteResponse;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.RemoteStatus;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.StreamMessenger;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.messaging.XmlConverter;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.Connection;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.connection.message.XmlMessage;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.protocol.errors.ProtocolException;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The connection to one TV: opens it, reads the TV's messages into a {@link RemoteEventForwarder}
 * (pairing messages into a {@link PairingController}), and sends keys, text operations and voice
 * from the remote's input views on a sending thread.
 */
public class RemoteService implements RemoteKeyListener {

    private static final String TAG = "AtvRemote.RemoteSrvc";
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /**
     * Getters that ask the TV wait at most this long, so a late answer is dropped and the getter
     * returns null or 0.
     */
    private static final long QUERY_TIMEOUT_MS = 300;
    /**
     * Prefix of the preference key for a saved token; the full key appends the host:port string of
     * the TV.
     */
    private static final String PREF_TOKEN = "remote_pairing_token_";
    /**
     * Microphone sample rate in Hz for voice streaming.
     */
    private static final int VOICE_RATE = 16000;

    /** The TV's events and the connection status, on the UI thread unless noted. */
    public interface ClientListener {
        void onStatusChanged(RemoteStatus status);
        void onCursorPosition(int position);
        void onRefresh();
        void onSignal();
        void onDeviceInfo(DeviceInfo deviceInfo);
        void onEnabledChanged(boolean enabled);
        void onConnectionCallback(int code, String message, RemoteResponse response);
        void onEditorUpdate(EditorInfo info, boolean show, ExtractedText text, boolean restart);
        void onExtras(int code, Bundle extras);
        void onKeyNotify(byte value);
        void onKeyState(byte value);
        void onKeyFlags(byte value);
        void onCompletions(CompletionInfo[] completions);
        void onSelectionPosition(int position);
        /** On the reading thread. */
        void onExtractedTextResult(long id, ExtractedText text);
        /** On the reading thread. */
        void onIntResult(long id, int value);
        /** On the reading thread. */
        void onTextResult(long id, CharSequence text);
        void onHostNotify();
    }

    /** Data transfers from the TV, on the reading thread. */
    public interface TransferListener {
        void onDataStart(String id, String type, int size, int chunks, Map<String, String> headers);
        /**
         * data has already been decoded from hex; index and count are passed on as the TV sent
         * them.
         */
        void onDataChunk(String id, int index, int count, byte[] data);
        void onDataStatus(String id, int status);
    }

    /**
     * Every listener callback and pairing result task is posted through this handler onto the main
     * looper.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final ClientListener clientListener;
    final TransferListener transferListener;
    /**
     * Counts connections lost in a row: connectionLost raises it unless a cancelled pairing ended
     * the link, and a DEVICE_INFO message resets it to 0.
     */
    int failureCount;

    private final Context context;
    private final PairingListener pairingListener;
    private final RemoteEventForwarder forwarder = new RemoteEventForwarder(this);
    private final SessionState session;
    /**
     * A single thread, so queued messages reach the TV in the order send was called.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Source of query ids; the first query gets 1.
     */
    private final AtomicLong queryIds = new AtomicLong();
    /**
     * Maps each pending query id to a one-slot queue that deliverResult fills; query removes its
     * entry when it returns.
     */
    private final Map<Long, BlockingQueue<Object[]>> queries = new ConcurrentHashMap<>();

    private volatile RemoteStatus status = RemoteStatus.IDLE;
    /**
     * Identity of the live connection attempt. The reader loops only while this still equals its
     * own attempt, and readFrom and connectionLost use it to tell a stale thread from the current
     * one.
     */
    private volatile Object current;
    private volatile Connection connection;
    private volatile StreamMessenger messenger;
    /**
     * Set from the first SECRET_REQUIRED until a final pairing result, a disconnect or a lost
     * connection clears it.
     */
    private volatile PairingController pairing;
    /**
     * Set by startVoice and cleared by stopVoice, disconnect or a failed read; the voice thread
     * checks it before each read.
     */
    private volatile boolean voiceActive;

    /**
     * A single listener object fills all three roles, so client, transfer and session callbacks
     * all reach the same object.
     */
    public <L extends ClientListener & TransferListener & SessionListener> RemoteService(
            Context context, L listener, PairingListener pairingListener) {
        // Only the application context is kept, for reading preferences.
        this.context = context.getApplicationContext();
        this.clientListener = listener;
        this.transferListener = listener;
        this.pairingListener = pairingListener;
        this.session = new SessionState(this, listener);
    }

    public RemoteStatus getStatus() {
        return status;
    }

    void setStatus(final RemoteStatus newStatus) {
        // The field changes at once, so getStatus, send and query see the new status immediately,
        // while the listener hears of it later on the main thread.
        status = newStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                clientListener.onStatusChanged(newStatus);
            }
        });
    }

    /**
     * Connects to the TV at host:port, dropping any earlier connection.
     */
    public void connect(final String host, final int port) {
        // disconnect clears current first, so the previous reader stops at its next loop check, or
        // closes its socket at the attempt check if it is still opening.
        disconnect();
        // A fresh object for each call identifies this attempt; readFrom compares it with current
        // to know whether the attempt is still wanted.
        final Object attempt = new Object();
        current = attempt;
        setStatus(RemoteStatus.CONNECTING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                readFrom(attempt, host, port);
            }
        }, "AtvRemote.Reader").start();
    }

    /**
     * Synchronized with the block in readFrom that publishes the connection. A connection opened
     * by a dropped attempt is therefore either seen and closed here, or found stale and closed
     * there.
     */
    public synchronized void disconnect() {
        Object attempt = current;
        current = null;
        voiceActive = false;
        Connection c = connection;
        connection = null;
        messenger = null;
        PairingController p = pairing;
        pairing = null;
        if (p != null) {
            // Marking the controller cancelled and offering an empty code wakes a reader thread
            // waiting in getSecret, which then returns null.
            p.canceled = true;
            p.onCodeEntered("");
        }
        if (c != null) {
            // Closing the socket ends the reader's pending read. Because current is already null,
            // connectionLost ignores the resulting error.
            c.close();
        }
        // A set connection always belongs to the current attempt, so the attempt alone tells.
        if (attempt != null) {
            setStatus(RemoteStatus.IDLE);
        }
    }

    /** Ends the service for good. */
    public void release() {
        disconnect();
        // After shutdown, send drops every message because it checks isShutdown.
        sender.shutdown();
    }

    public void enterPairingCode(String code) {
        PairingController p = pairing;
        // Ignored when no pairing is running; otherwise the code wakes the reader thread waiting
        // in getSecret.
        if (p != null) {
            p.onCodeEntered(code);
        }
    }

    public void cancelPairing() {
        PairingController p = pairing;
        if (p != null) {
            p.cancel();
        }
    }

    /** Queues a message to the TV; dropped while not connected. */
    public void send(final XmlMessage message) {
        // Messages sent while connecting, pairing or after a failure are dropped, not kept for
        // later.
        if (status != RemoteStatus.CONNECTED || sender.isShutdown()) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                sendNow(message);
            }
        });
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    private void sendNow(XmlMessage message) {
        // messenger is read once, so a concurrent disconnect cannot change it mid-send. A null
        // messenger means the connection is gone, and the message is dropped.
        StreamMessenger m = messenger;
        if (m == null) {
            return;
        }
        try {
            // Locks the same object the reader thread and PairingSession lock, so their frames
            // never interleave on the stream.
            synchronized (m) {
                m.send(message);
            }
        } catch (IOException e) {
            // A failed write is only logged here; it does not change the status or close the
            // connection.
            Log.w(TAG, "Send failed: " + message.getName(), e);
        }
    }

    private void readFrom(Object attempt, String host, int port) {
        String address = host + ":" + port;
        Connection c = null;
        try {
            // Waits up to CONNECT_TIMEOUT_MS. If opening fails, connectionLost runs with c still
            // null.
            c = Connection.open(host, port, CONNECT_TIMEOUT_MS);
            StreamMessenger m = StreamMessenger.create(c);
            // The connection is published only if this attempt is still current. Otherwise
            // disconnect or a newer connect has already run, and the new socket is closed unused.
            synchronized (this) {
                if (current != attempt) {
                    c.close();
                    return;
                }
                connection = c;
                messenger = m;
            }
            synchronized (m) {
                // Sends the device model and the token saved for this host:port. set skips a null
                // token, so a first connection sends none.
                m.send(new XmlMessage(XmlConverter.CONNECT).set("name", Build.MODEL)
                        .set("token", prefs().getString(PREF_TOKEN + address, null)));
            }
            // The loop ends once disconnect or a newer connect replaces current.
            while (current == attempt) {
                XmlMessage message;
                try {
                    message = m.receive();
                } catch (ProtocolException e) {
                    Log.w(TAG, "Bad message from the TV", e);
                    synchronized (m) {
                        m.sendError(e);
                    }
                    continue;
                }
                dispatch(message, m, address);
            }
        } catch (IOException e) {
            // Every IOException lands here, including failing to open the socket or to send the
            // connect message.
            connectionLost(attempt, c, address, e);
        }
    }

    /**
     * Synchronized with disconnect, and does nothing when the attempt is no longer current, so a
     * deliberate disconnect is never reported as a failure.
     */
    private synchronized void connectionLost(Object attempt, Connection c, String address, IOException e) {
        if (current == attempt) {
            Log.w(TAG, "Connection to " + address + " ended", e);
            if (c != null) {
                c.close();
            }
            PairingController p = pairing;
            pairing = null;
            // A TV that hangs up on a cancelled pairing ends the connection, not a failure.
            boolean cancelled = p != null && p.canceled;
            if (p != null) {
                // fail posts a failure to the pairing listener only when the controller was not
                // cancelled and its session has not ended.
                p.fail();
            }
            connection = null;
            messenger = null;
            current = null;
            if (!cancelled) {
                failureCount++;
            }
            setStatus(cancelled ? RemoteStatus.IDLE : RemoteStatus.FAILED);
        }
    }

    private void dispatch(XmlMessage message, StreamMessenger m, String address) throws IOException {
        switch (message.getName()) {
            case XmlConverter.SECRET_REQUIRED:
                // The first request creates the controller, with the messenger as its channel and
                // the sender as its executor. A repeated request after a wrong code reuses that
                // controller.
                if (pairing == null) {
                    pairing = new PairingController(new PairingContext(pairingListener, handler, address),
                            m, sender);
                    // PAIRING makes send and query drop input until DEVICE_INFO sets CONNECTED.
                    setStatus(RemoteStatus.PAIRING);
                }
                // The session calls onSecretRequired on this reader thread, which may block until
                // the user enters the code or pairing is cancelled.
                pairing.handle(message);
                break;
            case XmlConverter.PAIRING_RESULT:
                PairingController p = pairing;
                // A result that arrives with no pairing running is ignored.
                if (p == null) {
                    break;
                }
                // A final result ends this pairing before the screen hears of it.
                if (!PairingResult.FAILED_SECRET.name().equals(message.get("result"))) {
                    pairing = null;
                }
                // Only SUCCEEDED stores the token, under the host:port key that the next connect
                // message sends. handle returns null for a cancelled controller, so nothing is
                // stored then.
                if (p.handle(message) == PairingResult.SUCCEEDED) {
                    prefs().edit().putString(PREF_TOKEN + address, message.get("token")).apply();
                }
                break;
            case XmlConverter.DEVICE_INFO:
                // DEVICE_INFO marks the connection as usable: the failure count resets, and the
                // CONNECTED status lets send and query work.
                failureCount = 0;
                setStatus(RemoteStatus.CONNECTED);
                forwarder.onDeviceInfo(new DeviceInfo(message.get("name"), message.get("manufacturer"),
                        message.get("model"), message.get("version")));
                break;
            case XmlConverter.EDITOR_UPDATE:
                EditorInfo info = new EditorInfo();
                info.inputType = message.getInt("input_type", 0);
                info.imeOptions = message.getInt("ime_options", 0);
                info.hintText = message.get("hint");
                info.packageName = message.get("package");
                forwarder.onEditorUpdate(info, message.getBoolean("show"), extractedText(message),
                        message.getBoolean("restart"));
                break;
            case XmlConverter.COMPLETIONS:
                List<XmlMessage> items = message.getChildren();
                // Fields missing from an entry fall back to its index; for example, the third
                // child without id or position gets id 2 and position 2.
                CompletionInfo[] completions = new CompletionInfo[items.size()];
                for (int i = 0; i < completions.length; i++) {
                    XmlMessage item = items.get(i);
                    completions[i] = new CompletionInfo(item.getLong("id", i), item.getInt("position", i),
                            item.get("text"));
                }
                forwarder.onCompletions(completions);
                break;
            case XmlConverter.CURSOR_POSITION:
                forwarder.onCursorPosition(message.getInt("position", 0));
                break;
            case XmlConverter.SELECTION_POSITION:
                forwarder.onSelectionPosition(message.getInt("position", 0));
                break;
            case XmlConverter.TEXT_RESULT:
                // -1 stands for a missing id and never equals an id from query, which starts at 1.
                long id = message.getLong("id", -1);
                String kind = message.get("kind");
                if (XmlConverter.QUERY_TEXT_BEFORE.equals(kind)) {
                    forwarder.onTextBeforeCursorResult(id, message.get("text"));
                } else if (XmlConverter.QUERY_TEXT_AFTER.equals(kind)) {
                    forwarder.onTextAfterCursorResult(id, message.get("text"));
                } else {
                    forwarder.onSelectedTextResult(id, message.get("text"));
                }
                break;
            case XmlConverter.INT_RESULT:
                forwarder.onIntResult(message.getLong("id", -1), message.getInt("value", 0));
                break;
            case XmlConverter.EXTRACTED_TEXT_RESULT:
                forwarder.onExtractedTextResult(message.getLong("id", -1), extractedText(message));
                break;
            case XmlConverter.KEY_NOTIFY:
                // The int is narrowed to its low 8 bits, so a value of 255 arrives as byte -1.
                forwarder.onKeyNotify((byte) message.getInt("value", 0));
                break;
            case XmlConverter.KEY_STATE:
                forwarder.onKeyState((byte) message.getInt("value", 0));
                break;
            case XmlConverter.KEY_FLAGS:
                forwarder.onKeyFlags((byte) message.getInt("value", 0));
                break;
            case XmlConverter.ENABLED:
                forwarder.onEnabledChanged(message.getBoolean("value"));
                break;
            case XmlConverter.HOST_NOTIFY:
                forwarder.onHostNotify();
                break;
            case XmlConverter.SIGNAL:
                forwarder.onSignal();
                break;
            case XmlConverter.REFRESH:
                forwarder.onRefresh();
                break;
            case XmlConverter.EXTRAS:
                Bundle extras = new Bundle();
                // Each ENTRY child becomes one string extra; a key that repeats keeps its last
                // value.
                for (Map.Entry<String, String> e : entries(message).entrySet()) {
                    extras.putString(e.getKey(), e.getValue());
                }
                forwarder.onExtras(message.getInt("code", 0), extras);
                break;
            case XmlConverter.DATA_START:
                forwarder.onDataStart(message.get("id"), message.get("type"), message.getInt("size", 0),
                        message.getInt("chunks", 0), entries(message));
                break;
            case XmlConverter.DATA_CHUNK:
                forwarder.onDataChunk(message.get("id"), message.getInt("index", 0),
                        message.getInt("count", 0), XmlConverter.fromHex(message.get("data")));
                break;
            case XmlConverter.DATA_STATUS:
                forwarder.onDataStatus(message.get("id"), message.getInt("status", 0));
                break;
            case XmlConverter.CONNECTION_CALLBACK:
                forwarder.onConnectionCallback(message.getInt("code", 0), message.get("message"),
                        new RemoteResponse(message.get("response")));
                break;
            case XmlConverter.MESSAGE:
                forwarder.onMessage(message.get("text"));
                break;
            case XmlConverter.RESET:
                forwarder.onReset();
                break;
            case XmlConverter.ERROR:
                Log.w(TAG, "The TV reported " + message.get("type") + ": " + message.get("message"));
                break;
            // Any unrecognised operation is answered with an error message, and the connection
            // stays open.
            default:
                synchronized (m) {
                    m.sendError(new ProtocolException("Unknown message " + message.getName()));
                }
        }
    }

    private static ExtractedText extractedText(XmlMessage message) {
        ExtractedText text = new ExtractedText();
        // Missing text becomes empty. A missing selection start defaults to the end of the text,
        // and a missing end defaults to the start; for example, "abc" with no selection gives
        // 3..3, a cursor after the last character.
        text.text = message.get("text") == null ? "" : message.get("text");
        text.selectionStart = message.getInt("sel_start", text.text.length());
        text.selectionEnd = message.getInt("sel_end", text.selectionStart);
        return text;
    }

    private static Map<String, String> entries(XmlMessage message) {
        Map<String, String> map = new HashMap<>();
        for (XmlMessage entry : message.getChildren()) {
            // A repeated key keeps the last entry's value, and an entry without a key is stored
            // under null.
            map.put(entry.get("key"), entry.get("value"));
        }
        return map;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Hands a query result read from the TV to the waiting getter.
     */
    public void deliverResult(long id, Object value) {
        // A result that arrives after query has timed out finds no entry and is dropped.
        BlockingQueue<Object[]> waiting = queries.get(id);
        if (waiting != null) {
            // The value is wrapped in an array because a BlockingQueue rejects null, so a null
            // result still wakes the waiter. offer never blocks, and the one-slot queue keeps only
            // the first answer for an id.
            waiting.offer(new Object[]{value});
        }
    }

    /** Asks the TV and waits a short time for its answer; null without one. */
    private Object query(String kind, int n, int flags) {
        // Returns null at once unless CONNECTED, without sending anything.
        if (status != RemoteStatus.CONNECTED) {
            return null;
        }
        long id = queryIds.incrementAndGet();
        BlockingQueue<Object[]> waiting = new ArrayBlockingQueue<>(1);
        // The queue is registered before the query is sent, so an answer can never arrive before
        // its queue exists.
        queries.put(id, waiting);
        try {
            send(new XmlMessage(XmlConverter.QUERY).set("id", id).set("kind", kind).set("n", n)
                    .set("flags", flags));
            // Blocks the calling thread for at most QUERY_TIMEOUT_MS. poll returns null on a
            // timeout, and so does this method.
            Object[] answer = waiting.poll(QUERY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            return answer == null ? null : answer[0];
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            queries.remove(id);
        }
    }

    @Override
    public void sendKey(int keyCode, int action) {
        send(new XmlMessage(XmlConverter.KEY).set("code", keyCode).set("action", action));
    }

    @Override
    public void beginBatchEdit() {
        send(new XmlMessage(XmlConverter.BEGIN_BATCH_EDIT));
    }

    @Override
    public void endBatchEdit() {
        send(new XmlMessage(XmlConverter.END_BATCH_EDIT));
    }

    @Override
    public void commitCompletion(CompletionInfo completion) {
        send(new XmlMessage(XmlConverter.COMMIT_COMPLETION).set("id", completion.getId())
                .set("position", completion.getPosition()).set("text", completion.getText()));
    }

    @Override
    public void commitText(CharSequence text, int newCursorPosition) {
        send(new XmlMessage(XmlConverter.COMMIT_TEXT).set("text", text).set("cursor", newCursorPosition));
    }

    @Override
    public void deleteSurroundingText(int beforeLength, int afterLength) {
        send(new XmlMessage(XmlConverter.DELETE_SURROUNDING_TEXT).set("before", beforeLength)
                .set("after", afterLength));
    }

    @Override
    public void finishComposingText() {
        send(new XmlMessage(XmlConverter.FINISH_COMPOSING_TEXT));
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        Object value = query(XmlConverter.QUERY_CAPS_MODE, reqModes, 0);
        // Anything other than an Integer, including a timeout, gives 0.
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        // A null request sends n as 0.
        Object value = query(XmlConverter.QUERY_EXTRACTED_TEXT, request == null ? 0 : request.hintMaxChars, flags);
        return value instanceof ExtractedText ? (ExtractedText) value : null;
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        return (CharSequence) query(XmlConverter.QUERY_SELECTED_TEXT, 0, flags);
    }

    @Override
    public CharSequence getTextAfterCursor(int n, int flags) {
        return (CharSequence) query(XmlConverter.QUERY_TEXT_AFTER, n, flags);
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        return (CharSequence) query(XmlConverter.QUERY_TEXT_BEFORE, n, flags);
    }

    @Override
    public void performEditorAction(int editorAction) {
        send(new XmlMessage(XmlConverter.EDITOR_ACTION).set("action", editorAction));
    }

    @Override
    public void requestCursorUpdates(int cursorUpdateMode) {
        send(new XmlMessage(XmlConverter.REQUEST_CURSOR_UPDATES).set("mode", cursorUpdateMode));
    }

    @Override
    public void setComposingRegion(int start, int end) {
        send(new XmlMessage(XmlConverter.SET_COMPOSING_REGION).set("start", start).set("end", end));
    }

    @Override
    public void setComposingText(CharSequence text, int newCursorPosition) {
        send(new XmlMessage(XmlConverter.SET_COMPOSING_TEXT).set("text", text).set("cursor", newCursorPosition));
    }

    @Override
    public void setSelection(int start, int end) {
        send(new XmlMessage(XmlConverter.SET_SELECTION).set("start", start).set("end", end));
    }

    /**
     * Records the microphone and streams it to the TV until stopVoice; the caller holds the
     * RECORD_AUDIO permission.
     */
    @Override
    public void startVoice() {
        // Ignored while already recording or while not connected.
        if (voiceActive || status != RemoteStatus.CONNECTED) {
            return;
        }
        // The recorder buffer holds at least 3200 bytes, the size of the read buffer: 3200 bytes
        // of 16-bit mono at 16000 Hz is 1600 samples, or 100 ms.
        final int size = AudioRecord.getMinBufferSize(VOICE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, VOICE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 3200));
            record.startRecording();
        } catch (RuntimeException e) {
            Log.w(TAG, "No microphone", e);
            return;
        }
        // Set only after recording has started, so isVoiceActive is never true for a recorder that
        // failed to start.
        voiceActive = true;
        // The bus gets the format, then each buffer, then the end, all on the voice thread.
        final AudioLevelListener bus = new AudioLevelListener(session);
        new Thread(new Runnable() {
            @Override
            public void run() {
                bus.onStreamStart(VOICE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                byte[] buffer = new byte[3200];
                // Clearing the flag stops the loop only after the current read returns.
                while (voiceActive) {
                    int n = record.read(buffer, 0, buffer.length);
                    // A read of 0 or a negative error code ends the stream.
                    if (n <= 0) {
                        break;
                    }
                    // The buffer is reused, so only the bytes actually read are copied; for
                    // example, n = 1200 passes a 1200-byte array.
                    bus.onStreamData(Arrays.copyOf(buffer, n));
                }
                // Cleared again so that a read error also leaves voice inactive, and startVoice
                // can run again.
                voiceActive = false;
                record.stop();
                record.release();
                // onStreamEnd is called only after the recorder has been stopped and released.
                bus.onStreamEnd();
            }
        }, "AtvRemote.Voice").start();
    }

    @Override
    public void stopVoice() {
        // Only signals the voice thread, which stops recording after its current read.
        voiceActive = false;
    }

    @Override
    public boolean isVoiceActive() {
        return voiceActive;
    }
}

package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.core.protocol.messages.ClientMessage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Relays a watch client's messages to the TV. The Wear host delivers each message to
 * onMessageReceived; the dispatcher posts it to the listener on the main thread, and the default
 * listener turns "/key" (int keyCode, int action) and "/text" (UTF-8) into keys and text for the
 * connected TV; the TV's editor state and completions go back to the open watch client (EditorTask,
 * CompletionRunnable). The service is
 * also the target of the bug-report notification, whose tap cancels the capture.
 */
public class ClientListenerService extends WearableListenerService {

  private static final String TAG = "AtvRemote.ClntLstnrSrvc";
  /**
   * When true, every incoming watch message is logged with its path and node.
   */
  static boolean DEBUG = false;

  /** The connected TV's key listener; set by the remote screen, null when not connected. */
  public static volatile RemoteKeyListener remote;

  /** The dispatcher of the watch client that opened last; null until one opens. */
  static volatile ClientDispatcher watch;

  /** Hands the TV's editor state to the open watch client, if any. */
  static void editorUpdate(EditorInfo info, boolean show, ExtractedText text) {
    // Read once, so a client opening at the same time cannot swap the dispatcher between the check
    // and the post.
    ClientDispatcher open = watch;
    if (open != null) {
      open.handler.post(new EditorTask(open, open.client, info, show, text));
    }
  }

  /** Hands the TV's completions to the open watch client, if any. */
  static void completions(CompletionInfo[] completions) {
    ClientDispatcher open = watch;
    if (open != null) {
      open.handler.post(new CompletionRunnable(open, open.client, completions));
    }
  }

  /** Receives the watch client's messages on the main thread. */
  interface Listener {
    void onClientOpen(ClientMessage message);

    void onClientShow(ClientMessage message);

    void onClientHide(ClientMessage message);

    void onClientLoad(ClientMessage message);

    void onClientNotify(ClientMessage message);

    void onClientMessage(ClientMessage message);

    void onEditorUpdate(ClientMessage message, EditorInfo info, boolean show, ExtractedText text);

    void onCompletions(ClientMessage message, CompletionInfo[] completions);
  }

  /**
   * Set in onCreate, before any message can arrive.
   */
  Listener listener;
  final ClientDispatcher dispatcher = new ClientDispatcher(this);
  final WearMessageSender sender = new WearMessageSender();

  @Override
  public void onCreate() {
    super.onCreate();
    listener = new TvRelay();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Sent by the bug-report notification: stopping BugReportService makes it drop the report in
    // progress.
    if (intent != null
        && "cancel".equals(intent.getStringExtra("com.google.android.tv.remote.bug_report"))) {
      stopService(new Intent(this, BugReportService.class));
    }
    // Stops only for this start; the Wear host still binds the service for messages. Not sticky,
    // so it is not restarted with a null intent.
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  /** Entry for a message that arrived from a watch node. */
  @Override
  public void onMessageReceived(MessageEvent event) {
    // The Wear host calls this off the main thread; the dispatcher moves the work to the main
    // looper.
    dispatcher.dispatch(new ClientMessage(event.getSourceNodeId(), event.getPath(), event.getData()));
  }

  /** Posts a watch client's message to the service listener on the main thread. */
  static class ClientDispatcher {
    final ClientListenerService service;
    final Handler handler = new Handler(Looper.getMainLooper());
    /** The open watch client's "/open" message. */
    ClientMessage client;

    ClientDispatcher(ClientListenerService service) {
      this.service = service;
    }

    /**
     * Each message becomes one task on the main looper, so listener calls run one after another in
     * arrival order.
     */
    void dispatch(ClientMessage message) {
      if (DEBUG) {
        Log.d(TAG, "message " + message.path + " from " + message.nodeId);
      }
      switch (message.path) {
        case "/open":
          handler.post(new ClientOpenTask(this, message));
          break;
        case "/show":
          handler.post(new ClientShowTask(this, message));
          break;
        case "/hide":
          handler.post(new ClientHideTask(this, message));
          break;
        case "/load":
          handler.post(new ClientLoadTask(this, message));
          break;
        case "/notify":
          handler.post(new ClientNotifyTask(this, message));
          break;
        // Any path not named above, such as "/key" and "/text", goes here.
        default:
          handler.post(new DeliverRunnable(this, message));
          break;
      }
    }
  }

  /** Default listener: watch keys and text go to the TV, the TV's editor state to the watch. */
  class TvRelay implements Listener {

    @Override
    public void onClientOpen(ClientMessage message) {
      // The latest client to open gets the TV's editor state and completions; an earlier one stops
      // getting them.
      dispatcher.client = message;
      watch = dispatcher;
      // One byte tells the watch whether a TV is connected: 1 yes, 0 no.
      sender.send(message.nodeId, "/connected",
          new byte[] {(byte) (remote != null ? 1 : 0)});
    }

    @Override
    public void onClientShow(ClientMessage message) {
      Log.i(TAG, "client shown: " + message.nodeId);
    }

    @Override
    public void onClientHide(ClientMessage message) {
      Log.i(TAG, "client hidden: " + message.nodeId);
    }

    @Override
    public void onClientLoad(ClientMessage message) {
      Log.i(TAG, "client loaded: " + message.nodeId);
    }

    @Override
    public void onClientNotify(ClientMessage message) {
      Log.i(TAG, "client notify: " + message.nodeId);
    }

    @Override
    public void onClientMessage(ClientMessage message) {
      RemoteKeyListener tv = remote;
      // No TV connected: the message is dropped, not queued for later.
      if (tv == null) {
        Log.w(TAG, "No TV connected; dropped " + message.path);
        return;
      }
      // Two big-endian ints, key code then action. A "/key" message shorter than 8 bytes is logged
      // as unknown and sent nowhere.
      if ("/key".equals(message.path) && message.data.length >= 8) {
        ByteBuffer buffer = ByteBuffer.wrap(message.data);
        tv.sendKey(buffer.getInt(), buffer.getInt());
      } else if ("/text".equals(message.path)) {
        tv.commitText(new String(message.data, StandardCharsets.UTF_8), 1);
      } else {
        Log.w(TAG, "Unknown client message " + message.path);
      }
    }

    @Override
    public void onEditorUpdate(ClientMessage message, EditorInfo info, boolean show,
        ExtractedText text) {
      // A missing text or value is sent as an empty payload.
      CharSequence value = text != null && text.text != null ? text.text : "";
      // The path carries whether the TV's keyboard shows or hides; the payload is always the
      // current text.
      sender.send(message.nodeId, show ? "/editor/show" : "/editor/hide",
          value.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void onCompletions(ClientMessage message, CompletionInfo[] completions) {
      StringBuilder lines = new StringBuilder();
      // One completion per line, each ending in a newline; no completions sends an empty payload.
      for (CompletionInfo completion : completions) {
        lines.append(completion.getText()).append('\n');
      }
      sender.send(message.nodeId, "/completions",
          lines.toString().getBytes(StandardCharsets.UTF_8));
    }
  }
}

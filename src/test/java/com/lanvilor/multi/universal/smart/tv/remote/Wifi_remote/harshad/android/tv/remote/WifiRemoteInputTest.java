/*
 * Drives CoreRemoteActivity through its input views and services, and checks what StandInTv
 * records on the other side of a local socket. setUp pairs the remote with the TV before every
 * test, so each test starts CONNECTED in remote mode 1. tearDown clears the static audio source
 * and the static watch reference so that no test leaks them into the next. Pairing and sending
 * finish outside the test's own steps, so each check polls: waitFor and expectKeys idle the main
 * looper, sleep 20 ms and retry up to 250 times, roughly five seconds. Keys are compared as
 * "code:action" strings in the order the TV received them, with action 0 for down and 1 for up.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputConnection;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.wearable.MessageEvent;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.core.protocol.messages.ClientMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.time.Duration;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import standin.tv.StandInTv;

/** The remote's input side against the stand-in TV: keys, trackpad, text, voice, drawer, about,
 *  notification, bug report and the watch relay. */
@RunWith(RobolectricTestRunner.class)
public class WifiRemoteInputTest {

    /**
     * Started fresh in setUp and closed in tearDown; its recorded keys, text and audio byte count
     * are what the tests assert on.
     */
    private StandInTv tv;
    private ActivityController<CoreRemoteActivity> controller;
    private CoreRemoteActivity remote;
    private Application app;

    /**
     * Pairs in the order a user would, and each wait must pass before the next step, since the TV
     * only has a code once the remote is in the pairing state.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, because setup() runs its creation at once.
        RemoteModeReader.setAgreementAccepted(app, true);
        RemoteModeReader.setDisclosureAccepted(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        tv = new StandInTv(0);
        controller = Robolectric.buildActivity(CoreRemoteActivity.class).setup();
        remote = controller.get();
        // The activity opens its connection dialog on start; it is dismissed here and the address
        // is passed to connectTo directly.
        remote.connectionDialog.dismiss();
        remote.connectTo("127.0.0.1:" + tv.getPort());
        // Both conditions are needed before onCodeEntered: the status alone does not mean the TV
        // has printed its code yet.
        waitFor(() -> remote.remoteService.getStatus() == RemoteStatus.PAIRING && tv.getCode() != null);
        remote.onCodeEntered(tv.getCode());
        // Waits until both the service and the navigation fragment report the connected state,
        // with remote mode 1.
        waitFor(() -> remote.remoteService.getStatus() == RemoteStatus.CONNECTED
                && remote.navFragment.remoteMode == 1);
    }

    @After
    public void tearDown() throws Exception {
        // Static state outlives the test instance, so it is reset here; otherwise a later test's
        // AudioRecord would read the mic test's source and the relay would still hold a watch.
        ShadowAudioRecord.clearSource();
        ClientListenerService.watch = null;
        controller.destroy();
        tv.close();
    }

    /**
     * Drains queued main-looper work before each check, because results handled on the main thread
     * only appear once the looper runs its queue; 250 tries with 20 ms sleeps give about five
     * seconds before the test fails.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets a frame pass, so views just made visible get their size. */
    private static void layOut() {
        // Advances the paused main looper's clock by 100 ms, running the layout pass queued in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0 and event time now; the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Events come from a pool, so each one is returned after dispatch.
        event.recycle();
    }

    private static void press(View view, float x, float y) {
        // A down followed at once by an up at the same point, which the views read as a tap or
        // button press.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static String key(int code, int action) {
        return code + ":" + action;
    }

    /** Waits until the TV has recorded exactly these keys (code:action) and returns them. */
    private void expectKeys(String... expected) throws Exception {
        List<String> want = Arrays.asList(expected);
        List<String> got = new ArrayList<>();
        // Re-reads the TV's whole key list on each try and stops once it holds as many entries as
        // expected; assertEquals then checks values and order, so a wrong, extra or missing key
        // fails.
        for (int i = 0; i < 250 && got.size() < want.size(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            got.clear();
            // Each entry is a pair {keycode, action}.
            for (int[] k : tv.getKeys()) {
                got.add(key(k[0], k[1]));
            }
            Thread.sleep(20);
        }
        assertEquals(want, got);
    }

    @Test
    public void padButtonsAndBroadcastButtonsReachTheTv() throws Exception {
        View dpad = remote.findViewById(R.id.dpad);
        // A point a tenth of the way down the middle of the dpad falls in its upper arm, giving
        // DPAD_UP.
        press(dpad, dpad.getWidth() / 2f, dpad.getHeight() * 0.1f);
        press(remote.findViewById(R.id.back_btn), 1, 1);
        // The play/pause button sends KEYCODE_MEDIA_PLAY, as the expected list shows.
        press(remote.findViewById(R.id.play_pause_btn), 1, 1);
        press(remote.findViewById(R.id.volup), 1, 1);
        remote.findViewById(R.id.btn_five).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the two broadcasts are delivered
        // Mode 2 shows the gamepad; layOut gives it a size before its height is used.
        remote.remoteInputFragment.applyModeVisibility(2);
        layOut();
        View gamepad = remote.findViewById(R.id.gamepad);
        // The bottom centre of the gamepad maps to BUTTON_A.
        press(gamepad, gamepad.getWidth() / 2f, gamepad.getHeight() - 1f);
        // The keys arrive in the order of the presses, each as a down then an up.
        expectKeys(key(KeyEvent.KEYCODE_DPAD_UP, 0), key(KeyEvent.KEYCODE_DPAD_UP, 1),
                key(KeyEvent.KEYCODE_BACK, 0), key(KeyEvent.KEYCODE_BACK, 1),
                key(KeyEvent.KEYCODE_MEDIA_PLAY, 0), key(KeyEvent.KEYCODE_MEDIA_PLAY, 1),
                key(KeyEvent.KEYCODE_VOLUME_UP, 0), key(KeyEvent.KEYCODE_VOLUME_UP, 1),
                key(KeyEvent.KEYCODE_5, 0), key(KeyEvent.KEYCODE_5, 1),
                key(KeyEvent.KEYCODE_BUTTON_A, 0), key(KeyEvent.KEYCODE_BUTTON_A, 1));
    }

    @Test
    public void powerAndMuteAreHeldUntilTheirStopBroadcasts() throws Exception {
        View power = remote.findViewById(R.id.power);
        // Only the down is sent while the finger stays on power, and this check proves it reached
        // the TV before the release.
        touch(power, MotionEvent.ACTION_DOWN, 1, 1);
        expectKeys(key(KeyEvent.KEYCODE_POWER, 0));
        touch(power, MotionEvent.ACTION_UP, 1, 1);
        remote.findViewById(R.id.mute).performClick();
        // The power and mute ups go out on their stop broadcasts, which fire once 200 ms of looper
        // time pass; that is why both downs come before both ups.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        expectKeys(key(KeyEvent.KEYCODE_POWER, 0), key(KeyEvent.KEYCODE_VOLUME_MUTE, 0),
                key(KeyEvent.KEYCODE_POWER, 1), key(KeyEvent.KEYCODE_VOLUME_MUTE, 1));
    }

    @Test
    public void powerAndMuteStopsStillGoOutWhenTheKeysAreRemovedRightAfterRelease() throws Exception {
        View power = remote.findViewById(R.id.power);
        touch(power, MotionEvent.ACTION_DOWN, 1, 1);
        touch(power, MotionEvent.ACTION_UP, 1, 1);
        remote.findViewById(R.id.mute).performClick();
        // Removes the fragment holding the keys synchronously, before the looper runs; the stop
        // keys must still reach the TV after that.
        remote.getSupportFragmentManager().beginTransaction().remove(remote.remoteInputFragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        expectKeys(key(KeyEvent.KEYCODE_POWER, 0), key(KeyEvent.KEYCODE_VOLUME_MUTE, 0),
                key(KeyEvent.KEYCODE_POWER, 1), key(KeyEvent.KEYCODE_VOLUME_MUTE, 1));
    }

    @Test
    public void trackpadRowSwitchesThePadAndGesturesBecomeDpadKeys() throws Exception {
        ListView modes = remote.findViewById(R.id.mode_list);
        // Row 1 of the mode list selects the trackpad and stores input mode 1.
        modes.performItemClick(null, 1, 1);
        layOut();
        assertEquals(1, InputModeSettings.getInputMode(remote));
        View pad = remote.findViewById(R.id.trackpad);
        assertEquals(View.VISIBLE, pad.getVisibility());
        assertEquals(View.GONE, remote.findViewById(R.id.dpad).getVisibility());

        float y = pad.getHeight() / 2f;
        // A tap in the middle gives DPAD_CENTER; a drag along one row from x=10 to width-10 gives
        // DPAD_RIGHT.
        press(pad, pad.getWidth() / 2f, y);                                  // tap
        touch(pad, MotionEvent.ACTION_DOWN, 10, y);                          // swipe right
        touch(pad, MotionEvent.ACTION_MOVE, pad.getWidth() - 10, y);
        touch(pad, MotionEvent.ACTION_UP, pad.getWidth() - 10, y);
        expectKeys(key(KeyEvent.KEYCODE_DPAD_CENTER, 0), key(KeyEvent.KEYCODE_DPAD_CENTER, 1),
                key(KeyEvent.KEYCODE_DPAD_RIGHT, 0), key(KeyEvent.KEYCODE_DPAD_RIGHT, 1));
    }

    @Test
    public void heldCenterIsReleasedEvenWhenTheFingerMovesAway() throws Exception {
        remote.remoteInputFragment.applyModeVisibility(1);
        layOut();
        View pad = remote.findViewById(R.id.trackpad);
        float x = pad.getWidth() / 2f;
        float y = pad.getHeight() / 2f;
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        // Real time is slept past the long-press timeout so the touch becomes a held press, and
        // CENTER goes down and stays down.
        Thread.sleep(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        touch(pad, MotionEvent.ACTION_MOVE, x + 1, y);
        // Dragging to the bottom edge while holding sends a full DPAD_DOWN, and the release still
        // sends CENTER up last, although the finger has left its starting point.
        touch(pad, MotionEvent.ACTION_MOVE, x, pad.getHeight() - 1);
        touch(pad, MotionEvent.ACTION_UP, x, pad.getHeight() - 1);
        expectKeys(key(KeyEvent.KEYCODE_DPAD_CENTER, 0), key(KeyEvent.KEYCODE_DPAD_DOWN, 0),
                key(KeyEvent.KEYCODE_DPAD_DOWN, 1), key(KeyEvent.KEYCODE_DPAD_CENTER, 1));
    }

    @Test
    public void heldCenterIsReleasedWhenTheGestureIsCancelled() throws Exception {
        remote.remoteInputFragment.applyModeVisibility(1);
        layOut();
        View pad = remote.findViewById(R.id.trackpad);
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        Thread.sleep(android.view.ViewConfiguration.getLongPressTimeout() + 100);
        touch(pad, MotionEvent.ACTION_MOVE, 11, 10);
        // A cancel instead of an up must still release CENTER.
        touch(pad, MotionEvent.ACTION_CANCEL, 11, 10);
        expectKeys(key(KeyEvent.KEYCODE_DPAD_CENTER, 0), key(KeyEvent.KEYCODE_DPAD_CENTER, 1));
    }

    @Test
    public void keyboardSendsEachTextOperationAndTheTvEditorComesBack() throws Exception {
        remote.findViewById(R.id.keyboard_btn).performClick();
        ImeInterceptView editor = remote.findViewById(R.id.ime_intercept);
        assertNotNull(editor);
        InputConnection ic = editor.onCreateInputConnection(new EditorInfo());
        // Committing "hel", composing "lo" and then finishing leaves the TV with "hello"; the
        // editor action is forwarded as its own operation.
        ic.commitText("hel", 1);
        ic.setComposingText("lo", 1);
        ic.finishComposingText();
        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> tv.getText().equals("hello") && tv.getLastEditorAction() == EditorInfo.IME_ACTION_SEARCH);
        // The local interception view keeps the same text that was sent.
        assertEquals("hello", editor.getText().toString());

        // When a TV field with hint "Search" takes focus, the TV sends editor info back, and the
        // remote shows the hint in its hint view.
        tv.focusTextField("Search");
        waitFor(() -> remote.getEditorInfo() != null);
        assertEquals("Search", ((TextView) remote.findViewById(R.id.hint)).getText().toString());
    }

    @Test
    public void micAsksForThePermissionThenStreamsAudioAndShowsTheLevel() throws Exception {
        View mic = remote.findViewById(R.id.mic_btn);
        // No audio permission is granted yet, so the first click only requests RECORD_AUDIO.
        mic.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(remote).getLastRequestedPermission().requestedPermissions[0]);

        // Fills every second byte, switching between 0x40 and 0xC0 each time bit 6 of the index
        // flips (every 64 bytes), so the data is never silent and the level can rise above 0; the
        // 10 ms sleep paces the reads.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    data[i + 1] = (byte) ((i & 64) == 0 ? 0x40 : 0xC0);
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Reports no data if the reading thread is interrupted.
                    return 0;
                }
                return size;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Grants the permission first, then calls the fragment's callback directly with request
        // code 1.
        remote.remoteInputFragment.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        SpeechOrbView orb = (SpeechOrbView) mic;
        // All three must hold together: bytes reached the TV, the orb shows it is listening, and
        // it reports a sound level.
        waitFor(() -> tv.getAudioBytes() > 0 && orb.isActivated() && orb.getSoundLevel() > 0);
        // A second click stops listening.
        mic.performClick();
        waitFor(() -> !orb.isActivated());
    }

    @Test
    public void feedbackMailsAndAboutShowsVersionLinksAndTheShippedLicenses() throws Exception {
        ListView drawerAbout = remote.findViewById(R.id.feedback_and_help_list);
        // Row 0 starts a wrapper intent whose EXTRA_INTENT is the mail, addressed first to
        // account_email.
        drawerAbout.performItemClick(null, 0, 0);
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(remote.getString(R.string.account_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        drawerAbout.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView about = remote.findViewById(R.id.about_list);
        // Row 3 of the about list is built straight from the adapter, and its description holds
        // the version "1.0".
        View version = about.getAdapter().getView(3, null, about);
        assertEquals("1.0", ((TextView) version.findViewById(R.id.description)).getText().toString());

        about.performItemClick(null, 0, 0);
        Intent tos = shadowOf(app).getNextStartedActivity();
        // The terms URL resource is formatted with the locale tag "en-US".
        assertEquals(remote.getString(R.string.terms_of_service_url, "en-US"), tos.getDataString());

        // Row 2 opens the license screen, which is checked by its view becoming visible.
        about.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        View license = remote.findViewById(R.id.license);
        waitFor(() -> license.getVisibility() == View.VISIBLE);
    }

    @Test
    public void connectedNotificationCloseEndsTheConnection() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The connection made in setUp shows a notification under remoteNotificationId.
        Notification shown = shadowOf(manager).getNotification(NotificationHelper.remoteNotificationId);
        assertNotNull(shown);
        // Firing the first action's PendingIntent ends the connection, and the notification is
        // gone once the status is IDLE.
        shown.actions[0].actionIntent.send();
        waitFor(() -> remote.remoteService.getStatus() == RemoteStatus.IDLE);
        assertNull(shadowOf(manager).getNotification(NotificationHelper.remoteNotificationId));
    }

    @Test
    public void bugReportKeepsTheScreenshotAndClearsThePendingRow() throws Exception {
        // The service is created directly and registered as the binder for its component, so the
        // activity's bindService reaches this instance.
        BugReportService service = Robolectric.setupService(BugReportService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BugReportService.class), service.onBind(null));
        ListView actions = remote.findViewById(R.id.remote_action_list);
        actions.performItemClick(null, 0, 0);
        // The pending flag is set as soon as the row is clicked and is cleared once the report is
        // written.
        assertTrue(remote.navFragment.bugReportPending);
        waitFor(() -> !remote.navFragment.bugReportPending);
        // Exactly one report directory exists, and it holds a nonempty screenshot.png and
        // build.txt.
        File[] reports = BugReportDocumentsProvider.bugReportDir(app).listFiles();
        assertEquals(1, reports.length);
        assertTrue(new File(reports[0], "screenshot.png").length() > 0);
        assertTrue(new File(reports[0], "build.txt").length() > 0);
    }

    /** A watch message as the Wear host hands it over. */
    private static MessageEvent fromWatch(String path, byte[] data) {
        // Reports source node "watch-1", which the relay sends back with its editor updates.
        return new MessageEvent() {
            public String getSourceNodeId() {
                return "watch-1";
            }

            public String getPath() {
                return path;
            }

            public byte[] getData() {
                return data;
            }
        };
    }

    @Test
    public void watchMessagesAreRelayedToTheTvAndTheTvEditorBackToTheWatch() throws Exception {
        // Checks that the manifest routes a Wear message intent for this package to
        // ClientListenerService.
        Intent wear = new Intent("com.google.android.gms.wearable.MESSAGE_RECEIVED", Uri.parse("wear://watch-1/key"));
        assertEquals(ClientListenerService.class.getName(),
                app.getPackageManager().resolveService(wear.setPackage(app.getPackageName()), 0).serviceInfo.name);
        ClientListenerService relay = Robolectric.setupService(ClientListenerService.class);
        List<String> toWatch = new ArrayList<>();
        // Wraps the relay's listener so that each editor update bound for the watch is recorded as
        // "nodeId text" before the normal handling runs.
        relay.listener = relay.new TvRelay() {
            @Override
            public void onEditorUpdate(ClientMessage message, EditorInfo info, boolean show, ExtractedText text) {
                toWatch.add(message.nodeId + " " + text.text);
                super.onEditorUpdate(message, info, show, text);
            }
        };
        relay.onMessageReceived(fromWatch("/open", null));
        // A key message is eight bytes: the keycode and then the action, as two ints in
        // ByteBuffer's default big-endian order.
        relay.onMessageReceived(fromWatch("/key",
                ByteBuffer.allocate(8).putInt(KeyEvent.KEYCODE_DPAD_DOWN).putInt(KeyEvent.ACTION_DOWN).array()));
        // Text arrives as UTF-8 bytes.
        relay.onMessageReceived(fromWatch("/text", "hi".getBytes("UTF-8")));
        waitFor(() -> tv.getText().equals("hi"));
        // Only the down is expected, because only an ACTION_DOWN message was relayed.
        expectKeys(key(KeyEvent.KEYCODE_DPAD_DOWN, 0));
        // Focusing a TV field makes the TV send its editor state, which the relay passes to the
        // watch with the text "hi".
        tv.focusTextField("Search");
        waitFor(() -> toWatch.contains("watch-1 hi"));
    }
}

/*
 * Runs CoreRemoteActivity against StandInTv the way a user would: typing the address in the
 * connection dialog, entering the code the TV shows, then sending keys and text. setUp here only
 * builds the activity, so the connection dialog is still open and each test drives the connection
 * itself, most of them through pair(). waitFor idles the main looper and retries every 20 ms up to
 * 250 times. The tests cover pairing with wrong codes first, switching TVs mid-pairing, editor
 * state coming back, cancelling, and refused or unreachable addresses.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lanvilor.multi.universal.smart.tv.remote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import standin.tv.StandInTv;

/** The remote against the stand-in TV on this machine: connect, pair, the TV's events. */
@RunWith(RobolectricTestRunner.class)
public class WifiRemoteTvTest {

    private StandInTv tv;
    private ActivityController<CoreRemoteActivity> controller;
    private CoreRemoteActivity remote;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        RemoteModeReader.setAgreementAccepted(app, true);
        RemoteModeReader.setDisclosureAccepted(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each test gets a new TV, and tearDown closes it after destroying the activity.
        tv = new StandInTv(0);
        controller = Robolectric.buildActivity(CoreRemoteActivity.class).setup();
        remote = controller.get();
    }

    @After
    public void tearDown() throws IOException {
        controller.destroy();
        tv.close();
    }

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

    /** Types the address in the connection dialog the remote opens (drawer position 3). */
    private void typeAddress(String address) {
        AlertDialog dialog = remote.connectionDialog;
        // Fails at once if the dialog is not open, for example when a test forgot
        // showConnectionDialog.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.connection_address)).setText(address);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void enterCode(String code) {
        ((EditText) remote.findViewById(R.id.otp_view)).setText(code);
        remote.findViewById(R.id.pairing_ok).performClick();
    }

    private void pair() throws Exception {
        typeAddress("127.0.0.1:" + tv.getPort());
        // The code field only appears once the pairing fragment is up, and the TV must also have
        // generated its code.
        waitFor(() -> remote.pairingFragment != null && remote.findViewById(R.id.otp_view) != null
                && tv.getCode() != null);
        String code = tv.getCode();
        // A code that is not hex (letter O) is a wrong code too.
        enterCode("OOOO");
        waitFor(() -> remote.getString(R.string.wifi_pairing_wrong_code).equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the next wait sees the second wrong-code toast rather than the first.
        ShadowToast.reset();
        // Picks a wrong code that differs from the real one: "0001" if the TV printed "0000", and
        // "0000" otherwise.
        enterCode(code.equals("0000") ? "0001" : "0000");
        waitFor(() -> remote.getString(R.string.wifi_pairing_wrong_code).equals(ShadowToast.getTextOfLatestToast()));
        // Wrong codes leave the OK button enabled, so the right code can still be entered.
        assertTrue(remote.findViewById(R.id.pairing_ok).isEnabled());
        enterCode(code);
        // Waits for the device info too, as the tests read the title just after pairing.
        waitFor(() -> remote.remoteService.getStatus() == RemoteStatus.CONNECTED && remote.deviceInfo != null);
    }

    @Test
    public void typedAddressPairsWithPrintedCodeAfterWrongOnesAndANewAddressClosesPairing() throws Exception {
        pair();
        assertNull(remote.pairingFragment);
        // Once paired, the action bar title is the TV's name.
        assertEquals(StandInTv.NAME, remote.getSupportActionBar().getTitle().toString());
        assertEquals(1, remote.navFragment.remoteMode);

        // Only a down is sent, so the TV records exactly one key.
        remote.remoteInputFragment.keyListener.sendKey(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.ACTION_DOWN);
        waitFor(() -> tv.getKeys().size() == 1);
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, tv.getKeys().get(0)[0]);

        // While a second TV asks for its code, the paired one's address is typed.
        try (StandInTv second = new StandInTv(0)) {
            remote.showConnectionDialog();
            typeAddress("127.0.0.1:" + second.getPort());
            waitFor(() -> remote.findViewById(R.id.otp_view) != null && second.getCode() != null);
            // Typing the already paired TV's address while the second TV is pairing connects back
            // to it and removes the code field.
            remote.showConnectionDialog();
            typeAddress("127.0.0.1:" + tv.getPort());
            waitFor(() -> remote.remoteService.getStatus() == RemoteStatus.CONNECTED);
            assertNull(remote.findViewById(R.id.otp_view));
        }
    }

    @Test
    public void tvEditorStateReachesTheScreenAndTextQueriesAreAnswered() throws Exception {
        pair();
        // Line breaks and markup in the text survive the wire.
        String text = "a\n<b>&\"c\">";
        remote.remoteInputFragment.keyListener.commitText(text, 1);
        waitFor(() -> tv.getText().equals(text));
        // The text ends in c, " and >, so the three characters before the cursor are c">;
        // String.valueOf turns a null reply into "null", so the wait keeps trying.
        waitFor(() -> "c\">".equals(String.valueOf(remote.remoteService.getTextBeforeCursor(3, 0))));

        tv.focusTextField("Search");
        waitFor(() -> remote.getEditorInfo() != null);
        assertEquals("Search", remote.getEditorInfo().hintText.toString());
        // The extracted text shown on the remote matches what was committed.
        assertEquals(text, remote.getExtractedText().text.toString());
        // A focused TV field also brings up the interception view for typing.
        assertNotNull(remote.findViewById(R.id.ime_intercept));
    }

    @Test
    public void padButtonOpensConnectionAndCancelEndsPairingOnce() throws Exception {
        // Dismisses the dialog opened on start, to show that the manage_connection button opens it
        // again.
        remote.connectionDialog.dismiss();
        remote.findViewById(R.id.manage_connection).performClick();
        typeAddress("127.0.0.1:" + tv.getPort());
        waitFor(() -> remote.findViewById(R.id.pairing_cancel) != null);
        remote.findViewById(R.id.pairing_cancel).performClick();
        // Cancel must close the pairing screen and clear the TV's code; the status returns to IDLE
        // with remote mode 7.
        waitFor(() -> remote.pairingFragment == null && tv.getCode() == null);
        assertEquals(RemoteStatus.IDLE, remote.remoteService.getStatus());
        assertEquals(7, remote.navFragment.remoteMode);
    }

    @Test
    public void unreachableTvFailsAndABadAddressIsRefused() throws Exception {
        // An address with no port is refused as invalid before any connection is tried.
        typeAddress("127.0.0.1");
        waitFor(() -> remote.getString(R.string.wifi_address_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(RemoteStatus.IDLE, remote.remoteService.getStatus());

        int closedPort;
        // Binds a free port and closes it at once, which leaves a port with nothing listening, so
        // the connection fails.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        remote.showConnectionDialog();
        typeAddress("127.0.0.1:" + closedPort);
        waitFor(() -> remote.remoteService.getStatus() == RemoteStatus.FAILED);
        waitFor(() -> remote.getString(R.string.wifi_connection_failed).equals(ShadowToast.getTextOfLatestToast()));
    }
}

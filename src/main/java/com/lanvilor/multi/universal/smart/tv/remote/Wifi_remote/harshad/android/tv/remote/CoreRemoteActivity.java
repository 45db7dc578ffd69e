/*
 * Hosts the Wi-Fi remote: it checks the first-run gate, then builds a RemoteService whose events
 * arrive through RemoteListener, and shows the remote pad, drawer and pairing screen as fragments.
 * Connection changes are posted to the main handler, and updateUi shows the service status in the
 * action bar, the drawer, the ongoing notification and ClientListenerService.remote for the watch
 * relay. connectTo checks a typed host:port, saves it and connects. The TV's last editor state is
 * kept in fields that the ImeInfoProvider getters return.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.pairing.PairingFragment;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.PairingContext;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.PairingListener;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.PairingResult;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.RemoteService;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.remote.bridge.SessionListener;

import java.util.Map;

/**
 * The Wi-Fi remote screen: the remote pad, the drawer, the connection to the TV (typed address),
 * pairing with it, and the TV's events. Runs the first-run gate before anything else.
 */
public class CoreRemoteActivity extends AppCompatActivity implements
        NavigationDrawerFragment.NavigationDrawerCallbacks, RemoteInputFragment.KeyboardHost,
        RemoteInputFragment.ImeSessionListener, ImeInfoProvider, PairingFragment.OnPairingListener,
        PairingListener {

    private static final String TAG = "AtvRemote.CoreRmtActvty";
    /**
     * Preference key under which the last valid address is saved; it prefills the connection
     * dialog.
     */
    private static final String PREF_LAST_ADDRESS = "remote_last_address";
    /**
     * Fragment tags let onCreate find a fragment the system restored after recreation instead of
     * adding a second one.
     */
    private static final String TAG_INPUT = "remote_input";
    private static final String TAG_PAIRING = "pairing";

    /**
     * Bound to the main looper; the listener posts screen refreshes here whatever thread reports
     * an event.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when the first-run gate sends the user away, and onDestroy uses that to skip the
     * cleanup.
     */
    RemoteService remoteService;
    NavigationDrawerFragment navFragment;
    RemoteInputFragment remoteInputFragment;
    PairingFragment pairingFragment;
    /**
     * Kept so that opening the dialog again replaces the old one and onDestroy can dismiss it.
     */
    AlertDialog connectionDialog;
    /**
     * Set by onDeviceInfo and cleared by connectTo, so the title and subtitle never name the
     * previous TV after a new connection starts.
     */
    DeviceInfo deviceInfo;
    /**
     * The TV's last editor state, written by the listener and returned by getEditorInfo and
     * getExtractedText; storeExtractedText can also replace the text.
     */
    private EditorInfo editorInfo;
    private ExtractedText extractedText;

    /**
     * Runs on BugReportService.ACTION_FINISHED, which is sent whether the report was written or
     * not, so the drawer's pending state always clears.
     */
    private final BroadcastReceiver bugReportReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (navFragment != null) {
                navFragment.clearBugReportPending();
            }
        }
    };

    /** The notification's Close action ends the connection. */
    private final BroadcastReceiver killReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only after remoteService is built in onCreate, so it is set whenever this
            // runs.
            remoteService.disconnect();
        }
    };
    /**
     * Built around the remote service in onCreate and unregistered in onDestroy.
     */
    private RemoteButtonReceiver buttonReceiver;

    /**
     * The remote's listener for its connection: it hands the TV's events to the screen.
     */
    class RemoteListener implements RemoteService.ClientListener, RemoteService.TransferListener,
            SessionListener {

        final CoreRemoteActivity owner;

        RemoteListener(CoreRemoteActivity owner) {
            this.owner = owner;
        }

        /**
         * A FAILED status also shows a toast; every status change then queues a screen refresh.
         */
        @Override
        public void onStatusChanged(RemoteStatus status) {
            if (status == RemoteStatus.FAILED) {
                Toast.makeText(owner, R.string.wifi_connection_failed, Toast.LENGTH_SHORT).show();
            }
            owner.handler.post(new CoreRemoteRunnable(this));
        }

        @Override
        public void onDeviceInfo(DeviceInfo info) {
            // Stored before the refresh is queued, so the title and subtitle can name the TV's
            // manufacturer and model.
            owner.deviceInfo = info;
            owner.handler.post(new CoreRemoteRunnable(this));
        }

        @Override
        public void onEditorUpdate(EditorInfo info, boolean show, ExtractedText text, boolean restart) {
            // Saved first so the getters return the newest state, then passed on to any open watch
            // client.
            owner.editorInfo = info;
            owner.extractedText = text;
            ClientListenerService.editorUpdate(info, show, text);
            // Only a show opens the input; a hide does not close it here.
            if (show && owner.remoteInputFragment != null) {
                owner.remoteInputFragment.showImeInput();
            }
        }

        @Override
        public void onCompletions(CompletionInfo[] completions) {
            // Completions go both to the watch client and to the on-screen input, if one exists.
            ClientListenerService.completions(completions);
            if (owner.remoteInputFragment != null) {
                owner.remoteInputFragment.showCompletions(completions);
            }
        }

        /**
         * Each result is handed back to the service with its request id so it can match the reply
         * to the call that asked for it.
         */
        @Override
        public void onExtractedTextResult(long id, ExtractedText text) {
            owner.remoteService.deliverResult(id, text);
        }

        @Override
        public void onIntResult(long id, int value) {
            owner.remoteService.deliverResult(id, value);
        }

        @Override
        public void onTextResult(long id, CharSequence text) {
            owner.remoteService.deliverResult(id, text);
        }

        /**
         * This and the following callbacks up to onDataStatus only write to the debug log.
         */
        @Override
        public void onCursorPosition(int position) {
            Log.d(TAG, "Cursor at " + position);
        }

        @Override
        public void onSelectionPosition(int position) {
            Log.d(TAG, "Selection at " + position);
        }

        @Override
        public void onRefresh() {
            owner.handler.post(new CoreRemoteRunnable(this));
        }

        @Override
        public void onSignal() {
            Log.d(TAG, "Signal");
        }

        @Override
        public void onEnabledChanged(boolean enabled) {
            Log.d(TAG, "Enabled " + enabled);
        }

        @Override
        public void onConnectionCallback(int code, String message, RemoteResponse response) {
            Log.d(TAG, "Connection callback " + code + " " + message);
        }

        @Override
        public void onExtras(int code, Bundle extras) {
            Log.d(TAG, "Extras " + code + " " + extras);
        }

        @Override
        public void onKeyNotify(byte value) {
            Log.d(TAG, "Key notify " + value);
        }

        @Override
        public void onKeyState(byte value) {
            Log.d(TAG, "Key state " + value);
        }

        @Override
        public void onKeyFlags(byte value) {
            Log.d(TAG, "Key flags " + value);
        }

        @Override
        public void onHostNotify() {
            Log.d(TAG, "Host notify");
        }

        @Override
        public void onDataStart(String id, String type, int size, int chunks, Map<String, String> headers) {
            Log.d(TAG, "Data " + id + " " + type + " " + size);
        }

        @Override
        public void onDataChunk(String id, int index, int count, byte[] data) {
            Log.d(TAG, "Data " + id + " chunk " + index + "/" + count);
        }

        @Override
        public void onDataStatus(String id, int status) {
            Log.d(TAG, "Data " + id + " status " + status);
        }

        /**
         * The overloads that take the connection delegate to the one-argument forms;
         * onEditorUpdate passes restart as false.
         */
        @Override
        public void onExtras(RemoteService connection, int code, Bundle extras) {
            onExtras(code, extras);
        }

        @Override
        public void onDeviceInfo(RemoteService connection, DeviceInfo info) {
            onDeviceInfo(info);
        }

        @Override
        public void onDataReceived(RemoteService connection, String name, Map headers, byte[] body) {
            Log.d(TAG, "Data received " + name);
        }

        @Override
        public void onEditorUpdate(RemoteService connection, EditorInfo info, boolean show, ExtractedText text) {
            onEditorUpdate(info, show, text, false);
        }

        /**
         * A session starting or finishing also queues a screen refresh.
         */
        @Override
        public void onSessionFinished(RemoteService connection) {
            owner.handler.post(new CoreRemoteRunnable(this));
        }

        @Override
        public void onSessionStarted(RemoteService connection) {
            owner.handler.post(new CoreRemoteRunnable(this));
        }

        @Override
        public void onSessionStatus(RemoteService connection, int status) {
            Log.d(TAG, "Session status " + status);
        }

        /**
         * The voice stream drives the input fragment's animation and level meter; each call does
         * nothing when no fragment is attached.
         */
        @Override
        public void onStreamEnded(RemoteService connection) {
            if (owner.remoteInputFragment != null) {
                owner.remoteInputFragment.stopVoiceAnimation();
            }
        }

        @Override
        public void onStreamStarted(RemoteService connection) {
            if (owner.remoteInputFragment != null) {
                owner.remoteInputFragment.startVoiceAnimation();
            }
        }

        @Override
        public void onStreamLevel(RemoteService connection, int level) {
            if (owner.remoteInputFragment != null) {
                owner.remoteInputFragment.setVoiceLevel(level);
            }
        }
    }

    /**
     * Event log of the remote; activity may be null when a fragment is already detached.
     */
    public static void logEvent(Activity activity, int category, int action) {
        // category and action are string resource ids; with a null activity nothing is logged.
        if (activity != null) {
            Log.d(TAG, "Event " + activity.getString(category) + "/" + activity.getString(action));
        }
    }

    /**
     * All three must hold: the mode prompt was answered, it was accepted, and coarse location was
     * granted.
     */
    private boolean isSetUp() {
        return RemoteModeReader.isPromptAnswered(this) && RemoteModeReader.isPromptAccepted(this)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning early leaves remoteService null and registers no receivers, which is what
        // onDestroy checks for.
        if (!isSetUp()) {
            startActivity(new Intent(this, MD_FirstRunActivity.class));
            finish();
            return;
        }
        remoteService = new RemoteService(this, new RemoteListener(this), this);
        setContentView(R.layout.remote_activity);
        // After recreation the restored fragment is reused by its tag; a new one is added only
        // when none exists.
        remoteInputFragment = (RemoteInputFragment) getSupportFragmentManager().findFragmentByTag(TAG_INPUT);
        if (remoteInputFragment == null) {
            remoteInputFragment = new RemoteInputFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_parent, remoteInputFragment, TAG_INPUT).commit();
        }
        // Keys from the remote pad go straight to the service.
        remoteInputFragment.setRemoteKeyListener(remoteService);
        navFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.remote_drawer);
        navFragment.setUp((RemoteDrawerLayout) findViewById(R.id.drawer_layout), getSupportActionBar(), false);
        LocalBroadcastManager.getInstance(this).registerReceiver(bugReportReceiver,
                new IntentFilter(BugReportService.ACTION_FINISHED));
        buttonReceiver = new RemoteButtonReceiver(remoteService);
        LocalBroadcastManager.getInstance(this).registerReceiver(buttonReceiver, RemoteButtonReceiver.filter(this));
        IntentFilter kill = new IntentFilter(NotificationHelper.KILL_SERVICE_ACTION);
        // From API level 33 the receiver is registered as not exported, so other apps cannot reach
        // it; older versions use the plain form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(killReceiver, kill, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(killReceiver, kill);
        }
        // First refresh, so the screen shows the status before any event arrives.
        updateUi();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs only when onCreate got past the gate. Clearing ClientListenerService.remote
        // stops watch keys from reaching the released service.
        if (remoteService != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(bugReportReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(buttonReceiver);
            unregisterReceiver(killReceiver);
            NotificationManagerCompat.from(this).cancel(NotificationHelper.remoteNotificationId);
            ClientListenerService.remote = null;
            remoteService.release();
        }
        // Dismissed so the dialog's window does not outlive the activity.
        if (connectionDialog != null) {
            connectionDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is closed.
        if (navFragment != null && navFragment.isDrawerOpen()) {
            navFragment.setDrawerOpen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the connection state: the TV's name once connected, the status below it, and the
     * drawer's input modes only while connected.
     */
    void updateUi() {
        RemoteStatus status = remoteService.getStatus();
        boolean connected = status == RemoteStatus.CONNECTED;
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // The TV's name is used only when connected and its info is known; otherwise the app
            // name is shown.
            bar.setTitle(connected && deviceInfo != null ? deviceInfo.name : getString(R.string.app_name));
            bar.setSubtitle(statusText(status));
        }
        if (navFragment != null) {
            navFragment.setRemoteMode(connected ? 1 : 7);
        }
        // Watch messages reach the TV only while connected; otherwise the relay sees null and
        // drops them.
        ClientListenerService.remote = connected ? remoteService : null;
        // The ongoing notification exists only while connected and carries the same status text as
        // the subtitle.
        if (connected) {
            NotificationManagerCompat.from(this).notify(NotificationHelper.remoteNotificationId,
                    NotificationHelper.remoteNotification(this, statusText(status)));
        } else {
            NotificationManagerCompat.from(this).cancel(NotificationHelper.remoteNotificationId);
        }
    }

    private String statusText(RemoteStatus status) {
        switch (status) {
            case CONNECTING:
                return getString(R.string.wifi_status_connecting);
            case PAIRING:
                return getString(R.string.wifi_status_pairing);
            case CONNECTED:
                // Once the device info is known, the connected text names its manufacturer and
                // model.
                return deviceInfo == null ? getString(R.string.wifi_status_connected)
                        : getString(R.string.wifi_status_connected_to, deviceInfo.manufacturer, deviceInfo.model);
            case FAILED:
                return getString(R.string.wifi_connection_failed);
            // Idle and any other status not listed above.
            default:
                return getString(R.string.wifi_status_idle);
        }
    }

    /**
     * Lets the user type the TV's address (host:port) and connects to it.
     */
    public void showConnectionDialog() {
        final EditText address = new EditText(this);
        address.setId(R.id.connection_address);
        address.setSingleLine(true);
        address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        address.setHint(R.string.wifi_address_hint);
        // Prefilled with the last valid address, or empty the first time.
        address.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(PREF_LAST_ADDRESS, ""));
        if (connectionDialog != null) {
            connectionDialog.dismiss();
        }
        connectionDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.manage_connection_section)
                .setMessage(R.string.wifi_address_message)
                .setView(address)
                .setPositiveButton(R.string.wifi_connect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed so stray spaces around the address do not break the port
                        // parsing.
                        connectTo(address.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    void connectTo(String address) {
        // The last colon splits host from port: "tv:6466" gives host "tv" and port 6466. With no
        // colon, ":6466", "tv:" (parsed as -1) or "tv:70000", a toast is shown and nothing
        // connects.
        int colon = address.lastIndexOf(':');
        int port;
        try {
            port = Integer.parseInt(address.substring(colon + 1));
        } catch (NumberFormatException e) {
            port = -1;
        }
        if (colon <= 0 || port <= 0 || port > 65535) {
            Toast.makeText(this, R.string.wifi_address_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only an address that passed the checks is saved for next time.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(PREF_LAST_ADDRESS, address).apply();
        deviceInfo = null;
        // Any pairing screen from the previous attempt is removed before connecting.
        hidePairing();
        remoteService.connect(address.substring(0, colon), port);
    }

    private void showFragment(Fragment fragment) {
        // Added to the back stack so Back returns to the remote pad.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_parent, fragment)
                .addToBackStack(null).commit();
    }

    public void showLicenses() {
        showFragment(new LicenseFragment());
    }

    public void takeBugReport() {
        // The service is created if needed; when the report ends, ACTION_FINISHED reaches
        // bugReportReceiver.
        bindService(new Intent(this, BugReportService.class), new BugReportServiceConnection(this),
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDrawerItemSelected(int position) {
        // Positions 0 to 2 are input modes, 3 opens the address dialog, 4 sends feedback by email,
        // 5 shows About; any other position is ignored.
        switch (position) {
            case 0:
            case 1:
            case 2:
                InputModeSettings.setInputMode(this, position);
                // The mode is always saved; it is applied at once only when the input fragment has
                // a view.
                if (remoteInputFragment != null && remoteInputFragment.getView() != null) {
                    remoteInputFragment.applyModeVisibility(position);
                }
                break;
            case 3:
                showConnectionDialog();
                break;
            case 4:
                Intent mail = new Intent(Intent.ACTION_SEND);
                mail.setType("*/*");
                mail.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.account_email)});
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " FeedBack");
                startActivity(Intent.createChooser(mail, "Send via email"));
                break;
            case 5:
                showFragment(new AboutFragment());
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyboardToggle(Boolean isKeyboard) {
        // The Boolean argument is ignored; every call toggles the input.
        remoteInputFragment.toggleImeInput();
    }

    @Override
    public void storeExtractedText(ExtractedText text) {
        extractedText = text;
    }

    @Override
    public void onMicPermissionDenied() {
        Toast.makeText(this, R.string.wifi_mic_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public EditorInfo getEditorInfo() {
        return editorInfo;
    }

    @Override
    public ExtractedText getExtractedText() {
        return extractedText;
    }

    @Override
    public void onStart(PairingContext pairingContext) {
        // A repeated start while the pairing screen is up reuses it instead of stacking a second
        // one.
        if (pairingFragment == null) {
            pairingFragment = new PairingFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_parent, pairingFragment, TAG_PAIRING).commit();
        }
    }

    @Override
    public void onResult(PairingContext pairingContext, PairingResult pairingResult) {
        // Success closes the screen, a wrong code keeps it for another try, a cancel closes it and
        // drops the connection, and any other result closes it with a toast.
        switch (pairingResult) {
            case SUCCEEDED:
                hidePairing();
                Toast.makeText(this, R.string.wifi_pairing_succeeded, Toast.LENGTH_SHORT).show();
                break;
            case FAILED_SECRET:
                // The TV asks again; the same screen takes the next code.
                Toast.makeText(this, R.string.wifi_pairing_wrong_code, Toast.LENGTH_SHORT).show();
                // Re-enabling OK lets the user submit the code the TV asks for next.
                if (pairingFragment != null && pairingFragment.okButton != null) {
                    pairingFragment.submitting = false;
                    pairingFragment.okButton.setEnabled(true);
                }
                break;
            case FAILED_CANCELED:
                hidePairing();
                remoteService.disconnect();
                break;
            default:
                hidePairing();
                Toast.makeText(this, R.string.wifi_pairing_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void hidePairing() {
        // The field is cleared before removal so onPairingCancelled sees no screen and does not
        // cancel pairing; commitAllowingStateLoss lets this run even after the state has been
        // saved.
        PairingFragment fragment = pairingFragment;
        pairingFragment = null;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCodeEntered(String code) {
        // The code goes to the service, and the result returns through onResult.
        remoteService.enterPairingCode(code);
    }

    @Override
    public void onPairingCancelled() {
        // Only the pairing screen on show cancels; one closed for a new connection does not.
        if (pairingFragment != null) {
            remoteService.cancelPairing();
        }
    }
}

/*
 * Holds back CoreRemoteActivity until two things hold: the first-run prompt, as read through
 * RemoteModeReader, is answered and accepted, and coarse location is granted. onCreate shows
 * TosFragment while the prompt is not settled. Accepting either opens the remote at once or
 * removes the fragment and asks for the permission, and declining closes the activity. The
 * permission result only records a denial in permissionState. onResume runs again once the system
 * dialog closes and reads that state to open the remote, ask again, or show the denied screen with
 * its exit and settings buttons.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lanvilor.multi.universal.smart.tv.remote.R;

public class MD_FirstRunActivity extends FragmentActivity implements TosFragment.TosListener {

    private static final String TAG = "AtvRemote.FirstRnActvty";

    /**
     * Request code for permission requests.
     **/
    private static final int REQUEST_PERMISSIONS = 1;

    /**
     * {@link #permissionState} being in this state should trigger a permission
     * request.
     **/
    private static final int REQUEST_PERMISSIONS_STATE = 1;

    /**
     * {@link #permissionState} being in this state should trigger a message
     * about how to manually permit the location permission.
     **/
    private static final int PERMISSIONS_DENIED_STATE = 2;

    /**
     * Remembers what permission state the Activity is currently in.
     **/
    private int permissionState;

    /**
     * Fragment shown until the first-run prompt is answered.
     **/
    private TosFragment remoteFragment;

    private static boolean verbose;

    private void requestLocationPermission() {
        // Hides the main content while the system dialog is up, and showPermissionDenied makes it
        // visible again.
        findViewById(R.id.activity_content).setVisibility(View.INVISIBLE);
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_PERMISSIONS);
    }

    private void showPermissionDenied() {
        if (verbose) Log.d(TAG, "About to show permission-denied screen");
        // The content container is shown again because requestLocationPermission hid it before
        // asking.
        findViewById(R.id.activity_content).setVisibility(View.VISIBLE);
        findViewById(R.id.permission_denied_screen).setVisibility(View.VISIBLE);
    }

    private void openRemoteActivity() {
        // Calling finish() drops this activity from the back stack, so Back from the remote does
        // not return here.
        final Intent intent = new Intent(this, CoreRemoteActivity.class);
        startActivity(intent);
        finish();
    }

    private void applyPermissionState() {
        // Only the two named states act; the initial -1 set in onCreate would fall to the default
        // and only log a warning.
        switch (permissionState) {
            case REQUEST_PERMISSIONS_STATE:
                if (verbose) Log.d(TAG, "Entering REQUEST_PERMISSIONS_STATE.");
                requestLocationPermission();
                return;
            case PERMISSIONS_DENIED_STATE:
                if (verbose) Log.d(TAG, "Entering PERMISSIONS_DENIED_STATE.");
                showPermissionDenied();
                return;
            default:
                Log.w(TAG, "Trying to update to undefined state.");
                return;
        }
    }

    @Override
    public void onTosAccepted() {
        // With the permission already granted, the permission step is skipped and the remote opens
        // directly.
        if (hasLocationPermission()) {
            openRemoteActivity();
        } else {
            // The fragment is taken out of activity_content before asking. The null check and
            // reset keep a repeated call from removing it twice.
            if (remoteFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(remoteFragment);
                ft.commit();
                remoteFragment = null;
            }
            permissionState = REQUEST_PERMISSIONS_STATE;
            applyPermissionState();
        }
    }

    @Override
    public void onTosDeclined() {
        finish();
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when the prompt was both answered and accepted, so an answered but declined prompt
     * still counts as not ready.
     */
    public boolean isWifiReady() {
        return RemoteModeReader.isPromptAnswered(getApplicationContext())
                && RemoteModeReader.isPromptAccepted(getApplicationContext());
    }

    /**
     * Passes the category and message string resource ids, with the given activity, through to
     * CoreRemoteActivity.logEvent.
     */
    public void showMessage(final Activity activity, int category, int message) {
        CoreRemoteActivity.logEvent(activity, category, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_run_activity);
        // -1 matches neither state constant, which marks that no permission step has started yet.
        permissionState = -1;

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMessage(MD_FirstRunActivity.this, R.string.category_app_permissions,
                        R.string.permissions_denied_exit);
                finish();
            }
        });

        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMessage(MD_FirstRunActivity.this, R.string.category_app_permissions,
                        R.string.permissions_denied_settings);
                // Opens the system app-details settings for this package so the user can grant the
                // permission by hand. The activity stays open, and onResume checks again on
                // return.
                startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + getPackageName())));
            }
        });

        // The prompt fragment replaces activity_content only while the prompt is unsettled;
        // otherwise onResume goes straight to the permission check.
        if (!isWifiReady()) {

            remoteFragment = new TosFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.activity_content, remoteFragment);
            ft.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // An empty grantResults array, as for an interrupted request, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // A grant sets no state, because the following onResume sees the permission
                    // and opens the remote.
                    showMessage(this, R.string.category_app_permissions, R.string.permissions_granted);
                } else {

                    Log.w(TAG, "Not all permissions are granted.");
                    showMessage(this, R.string.category_app_permissions, R.string.permissions_denied);
                    // Recorded so the next onResume shows the denied screen instead of asking
                    // again.
                    permissionState = PERMISSIONS_DENIED_STATE;
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Until the prompt is accepted, TosFragment stays in charge and its callbacks drive the
        // next step.
        if (!isWifiReady()) {
            return;
        }

        if (hasLocationPermission()) {
            openRemoteActivity();
        } else {
            // A recorded denial is kept, so returning from settings without granting shows the
            // denied screen again. Any other state, including -1, becomes a fresh request.
            if (permissionState != PERMISSIONS_DENIED_STATE) {
                permissionState = REQUEST_PERMISSIONS_STATE;
            }
            applyPermissionState();
        }
    }
}

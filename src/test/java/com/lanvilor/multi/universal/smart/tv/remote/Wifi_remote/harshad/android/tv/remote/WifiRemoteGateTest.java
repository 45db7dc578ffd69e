/*
 * Checks the Wi-Fi remote chain. MD_RemoteActivity hands over to CoreRemoteActivity, which hands
 * over to MD_FirstRunActivity until the terms are accepted. The gate shows its ToS pages in order,
 * agreement then disclosure, and clickTosPage presses a button on whichever page is current. Next
 * it asks for coarse location. The tests feed the permission result by hand and then pause and
 * resume the gate so it acts on the answer. RemoteModeReader flags record what was accepted.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lanvilor.multi.universal.smart.tv.remote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opening the Wi-Fi remote and its first-run gate. */
@RunWith(RobolectricTestRunner.class)
public class WifiRemoteGateTest {

    private static String nextActivity(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started. Otherwise it expects an explicit component.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Clicks a button of the ToS page shown now (agreement or disclosure). */
    private static void clickTosPage(MD_FirstRunActivity gate, int id) {
        // The ToS fragment sits in activity_content and shows its current page in the child
        // container tos_fragment_container. The idle runs the page switch the click posts.
        Fragment tos = gate.getSupportFragmentManager().findFragmentById(R.id.activity_content);
        tos.getChildFragmentManager().findFragmentById(R.id.tos_fragment_container).getView()
                .findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryOpensRemoteWhichHandsOverToFirstRunUntilAccepted() {
        MD_RemoteActivity entry = Robolectric.buildActivity(MD_RemoteActivity.class).setup().get();
        // Each screen finishes itself after handing over, so back never returns to it.
        assertEquals(CoreRemoteActivity.class.getName(), nextActivity(entry));
        assertTrue(entry.isFinishing());

        CoreRemoteActivity remote = Robolectric.buildActivity(CoreRemoteActivity.class).setup().get();
        assertEquals(MD_FirstRunActivity.class.getName(), nextActivity(remote));
        assertTrue(remote.isFinishing());
    }

    @Test
    public void acceptingTermsAndPermissionOpensTheRemote() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MD_FirstRunActivity> controller =
                Robolectric.buildActivity(MD_FirstRunActivity.class).setup();
        MD_FirstRunActivity gate = controller.get();

        // The first positive click accepts the agreement. The second, now on the disclosure page,
        // answers and accepts the prompt.
        clickTosPage(gate, R.id.positive_button);   // agreement
        assertTrue(RemoteModeReader.isAgreementAccepted(app));
        clickTosPage(gate, R.id.positive_button);   // disclosure
        assertTrue(RemoteModeReader.isPromptAnswered(app) && RemoteModeReader.isPromptAccepted(app));

        // After both pages the gate asks for ACCESS_COARSE_LOCATION as the first permission of its
        // request.
        assertNotNull(shadowOf(gate).getLastRequestedPermission());
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(gate).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted in the shadow as well, so a later permission check sees it.
        // The result is then passed with request code 1.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        gate.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Pause and resume make the gate act on the answer, and it starts CoreRemoteActivity.
        controller.pause().resume();
        assertEquals(CoreRemoteActivity.class.getName(), nextActivity(gate));
    }

    @Test
    public void decliningEndsTheGateAndStoresNothing() {
        MD_FirstRunActivity gate = Robolectric.buildActivity(MD_FirstRunActivity.class).setup().get();
        // Declining on the first page finishes the gate and leaves the prompt unanswered.
        clickTosPage(gate, R.id.negative_button);
        assertTrue(gate.isFinishing());
        assertTrue(!RemoteModeReader.isPromptAnswered(gate));
    }

    @Test
    public void deniedPermissionShowsTheDeniedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Both flags are preset so the gate goes straight to the permission step. A DENIED result
        // followed by resume shows permission_denied_screen.
        RemoteModeReader.setAgreementAccepted(app, true);
        RemoteModeReader.setDisclosureAccepted(app, true);
        ActivityController<MD_FirstRunActivity> controller =
                Robolectric.buildActivity(MD_FirstRunActivity.class).setup();
        controller.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        controller.pause().resume();
        assertEquals(android.view.View.VISIBLE,
                controller.get().findViewById(R.id.permission_denied_screen).getVisibility());
    }
}

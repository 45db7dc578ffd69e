/*
 * Checks that CommandService, started with a "keypress" extra of KeyPress.PLAY, sends "Play" to
 * the device that RokuTestSupport connected, and closes that device whatever happens.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Service;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lanvilor.multi.universal.smart.tv.remote.roku.RokuTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remotelib.core.request.KeyPress;
import standin.roku.StandInRoku;

@RunWith(RobolectricTestRunner.class)
public class RokuCommandServiceTest {
    @Test
    public void aKeypressIntentSendsThatKeyToTheConnectedDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInRoku roku = RokuTestSupport.startStandIn(app);
        try {
            RokuTestSupport.connect(app, roku);
            Intent intent = new Intent(app, CommandService.class).putExtra("keypress", KeyPress.PLAY);

            // create() followed by startCommand with flags 0 and startId 1 mirrors the first start
            // the system would deliver.
            Robolectric.buildService(CommandService.class, intent).create().startCommand(0, 1);

            // waitForKey is given 5000 as well as the key name, because the key may reach the
            // device on another thread some time after startCommand returns.
            assertTrue(roku.waitForKey("Play", 5000));
        } finally {
            // The close sits in finally so it runs even when connecting or the assertion fails.
            roku.close();
        }
    }
}

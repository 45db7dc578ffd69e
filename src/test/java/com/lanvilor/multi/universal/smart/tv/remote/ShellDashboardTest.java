/*
 * Tests the Choose_tv_type home screen. setUp builds a fresh home before each test and drains the
 * looper. tap clicks a view and reads the intent that the click started from the activity's
 * shadow. The tests cover the dashboard entries across repeated taps, the absent update dialog and
 * hidden ad slot, the hamburger drawer, the icon and drawer links, the star rating dialog and the
 * exit dialog.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.free.whatsapp.status.saver.downloader.ui.view.activities.LanguageActivity;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.PrivacyPolicyActivity;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.Connecting_issues_Act;
import com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote.MD_RemoteActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ScreenMirrioringActivity;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;
import com.lanvilor.multi.universal.smart.tv.remote.roku.activity.RokuMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 3, 4 and 6: dashboard entries behind the ad gate, drawer and icons, update check. */
@RunWith(RobolectricTestRunner.class)
public class ShellDashboardTest {
    /**
     * setUp makes a new instance for every test, so the queue of started intents starts empty each
     * time.
     */
    private Choose_tv_type home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(Choose_tv_type.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String tap(int id) {
        home.findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each tap sees only the intent
        // it caused. Chooser and ACTION_VIEW intents have no component, so their action is
        // returned instead; share, for example, gives ACTION_CHOOSER. The result is null when
        // nothing started.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void everyEntryOpensItsScreenOnEveryTap() {
        // Three rounds prove that each entry opens its screen on every tap, not only the first
        // time.
        for (int i = 0; i < 3; i++) {
            assertEquals(MD_RemoteActivity.class.getName(), tap(R.id.ly_smart_tv));
            assertEquals(MD_Select_tv_Brands.class.getName(), tap(R.id.ly_ir_tv));
            assertEquals(ThemeListActivity.class.getName(), tap(R.id.ly_theme_btn));
            assertEquals(ScreenMirrioringActivity.class.getName(), tap(R.id.ly_screen_mirroring));
            assertEquals(RokuMainActivity.class.getName(), tap(R.id.ly_roku_tv));
        }
    }

    @Test
    public void noUpdateDialogAndFailedNativeAdIsHidden() {
        // No dialog at all after start means the update check showed nothing. The native ad slot
        // stays GONE because its load fails here.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, home.findViewById(R.id.fl_adplaceholder).getVisibility());
    }

    @Test
    public void hamburgerOpensThenClosesTheDrawer() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_main);
        home.findViewById(R.id.iv_hamburger).performClick();
        settle(drawer);
        // The same hamburger click opens the drawer when it is closed and closes it when it is
        // open.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.iv_hamburger).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Robolectric does not draw, so the slide is stepped by hand after its time has passed. */
    private void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // idleFor moves the clock 2 s first. computeScroll then lets the drawer apply the slide at
        // that time, and the last idle runs anything the step posted.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void iconsAndDrawerItemsOpenTheirScreens() {
        assertEquals(Connecting_issues_Act.class.getName(), tap(R.id.iv_info));
        assertEquals(LanguageActivity.class.getName(), tap(R.id.iv_language));
        assertEquals(PrivacyPolicyActivity.class.getName(), tap(R.id.ly_privacy_policy));
        // tap only records the intent, so the policy screen is built separately. Its WebView must
        // load the privacy_policy_url string resource.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals(policy.getString(R.string.privacy_policy_url),
                shadowOf((WebView) policy.findViewById(R.id.wv_privacy_policy)).getLastLoadedUrl());
        // Share goes through a chooser, and more apps opens an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.ly_share_app));
        assertEquals(Intent.ACTION_VIEW, tap(R.id.ly_more_apps));
    }

    @Test
    public void rateUsFollowsTheStars() {
        home.findViewById(R.id.ly_rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar bar = dialog.findViewById(R.id.rating_bar);
        // Submitting with zero stars shows "Please rate first !" and keeps the dialog open.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please rate first !", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // At 2 stars the dialog closes and a chooser intent is started. At 4 stars the app's own
        // market details URL is opened instead. 3 stars is not pinned by this test.
        bar.setRating(2);
        dialog.findViewById(R.id.submit).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.ly_rate_us).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsExitDialogAndYesLeaves() {
        // Back does not finish at once. It shows the exit dialog, and only exit_yes finishes the
        // screen.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_yes).performClick();
        assertTrue(home.isFinishing());
    }
}

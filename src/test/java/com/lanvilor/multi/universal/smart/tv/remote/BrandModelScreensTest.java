/*
 * Exercises the brand model screens under Robolectric. Each screen is built through its full
 * lifecycle and the main looper is drained before any checks. The tests compare the screen's
 * TabLayout with its ViewPager adapter and expect the back button to finish the screen. One test
 * saves a theme while the screen is running, then pauses and resumes it to see the background
 * change. The last test opens MainAct with a brand name extra and the ShadowIrEmitter shadow, then
 * checks the title, the pad swap and the toast for a key with no code.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvilor.multi.universal.smart.tv.remote.fragments.ShadowIrEmitter;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.ThemeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The brand model screens (tabs of remote pages, theme, background, back) and the generic brand remote MainAct. */
@RunWith(RobolectricTestRunner.class)
public class BrandModelScreensTest {
    /**
     * The every-screen loop walks this list, so a class added here must have tablayout, view_pager
     * and back_btn views. Without them findViewById returns null and the loop fails on that class.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            ALBA_MODELS.class, AOC_MODELS.class, Akai_Models.class, Apex_Models.class, Atlanta_DTH_STB_Models.class,
            Bauhn_Models.class, Changhong_Models.class, DURA_BRAND_Models.class, Daewoo_Models.class,
            Dick_Smith_Models.class, Dynex_Models.class, Elements_Models.class, Emerson_Models.class, Funai_Models.class,
            GOLD_MASTER_STB_Models.class, GOLD_STAR_MODELS.class, Grundig_Models.class, Haier_Models.class,
            Hyundai_Models.class, Jensen_Models.class, Logik_Models.class, Mascom_Models.class, Medion_TV_Models.class,
            Mitsubishi_TV.class, NEC_Models.class, Next_STB_Models.class, Nexus_TV_Models.class, Orion_Models.class,
            POLAROID_Models.class, PRIMA_MODELS.class, Palsonic_Models.class, Pioneer_Models.class, RCA_Models.class,
            SEG_MODELS.class, SINOTEC_MODELS.class, SONIQ_MODELS.class, SUPRA_MODELS.class, SYLVANIA_MODELS.class,
            TECHNIKA_MODELS.class, VIDEOCON_STB_MODELS.class, VIORE_MODELS.class, WESTING_HOUSE_MODELS.class,
            WHAR_FEDALE_MODELS.class, ZENITH_MODELS.class);

    private static void idle() {
        // Runs every task already queued on the main looper, so work a screen posts during setup,
        // such as tab building, is done before the asserts read the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() drives the activity through create, start, post-create, resume and visible. The
        // idle that follows runs whatever those callbacks posted.
        T screen = Robolectric.buildActivity(type).setup().get();
        idle();
        return screen;
    }

    @Test
    public void tabsShowTheAdapterTitlesAndSwitchPagesBothWays() {
        Akai_Models screen = start(Akai_Models.class);
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Akai has five pages, titled from "AKAI-GENERIC" at index 0 to "AKAI-4" at index 4.
        assertEquals(5, tabs.getTabCount());
        assertEquals("AKAI-GENERIC", tabs.getTabAt(0).getText().toString());
        assertEquals("AKAI-4", tabs.getTabAt(4).getText().toString());
        // The tabs and the pager must stay linked in both directions: selecting tab 3 moves the
        // pager to item 3, and setting the pager to 1 moves the tab selection to 1. Each change is
        // idled because the update may be posted rather than applied at once.
        tabs.getTabAt(3).select();
        idle();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void everyBrandScreenShowsOneTabPerPageAndBackClosesIt() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = start(type);
            TabLayout tabs = screen.findViewById(R.id.tablayout);
            ViewPager pager = screen.findViewById(R.id.view_pager);
            assertTrue(type.getSimpleName(), tabs.getTabCount() > 0);
            // Tab count must equal the adapter's page count, and each tab's text must equal the
            // page title at the same index. That shows the tabs are built from the adapter. The
            // simple class name is the assert message, so a failure names the brand.
            assertEquals(type.getSimpleName(), pager.getAdapter().getCount(), tabs.getTabCount());
            for (int i = 0; i < tabs.getTabCount(); i++) {
                assertEquals(pager.getAdapter().getPageTitle(i), tabs.getTabAt(i).getText());
            }
            screen.findViewById(R.id.back_btn).performClick();
            // isFinishing is checked right after the click with no idle in between, so back must
            // call finish() synchronously.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void lostBrandScreensOpenWithOrionsThreePagesAndNoInventedOnes() {
        // Orion is the reference case: it has three tabs and the last one reads "ORION-3".
        TabLayout orion = start(Orion_Models.class).findViewById(R.id.tablayout);
        assertEquals(3, orion.getTabCount());
        assertEquals("ORION-3", orion.getTabAt(2).getText().toString());
        // The Niko, Olevia and PHILCO screens must open with zero tabs, and their back button must
        // still finish them.
        for (Class<? extends Activity> type : Arrays.asList(Niko_TV_Models.class, Olevia_TV_Models.class, PHILCO_MODELS.class)) {
            Activity screen = start(type);
            assertEquals(0, ((TabLayout) screen.findViewById(R.id.tablayout)).getTabCount());
            screen.findViewById(R.id.back_btn).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void themeButtonOpensThemesAndTheChosenThemeBecomesTheBackgroundOnReturn() {
        // The controller is kept so that this same instance can be paused and resumed later.
        ActivityController<POLAROID_Models> controller = Robolectric.buildActivity(POLAROID_Models.class).setup();
        POLAROID_Models screen = controller.get();
        // Before any theme is saved, the main layout's background is not a BitmapDrawable.
        assertFalse(screen.findViewById(R.id.ly_main).getBackground() instanceof BitmapDrawable);
        screen.findViewById(R.id.iv_remote_theme).performClick();
        assertEquals(ThemeListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Saves "theme_11" under the key "applied_theme", as if it had been picked in
        // ThemeListActivity. The value comes before the key in this call.
        AppPreference.INSTANCE.saveString(screen, "theme_11", "applied_theme");
        // Pausing and resuming makes the screen read the saved theme again. Afterwards its
        // background is expected to be a BitmapDrawable.
        controller.pause().resume();
        assertTrue(screen.findViewById(R.id.ly_main).getBackground() instanceof BitmapDrawable);
    }

    @Test
    @Config(shadows = ShadowIrEmitter.class)
    public void genericRemoteShowsTheBrandNameAndARemotePageWhosePadsSwapAndWhoseKeysHaveNoCode() {
        // The "brand_name" extra is what the title must show, character for character.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainAct.class).putExtra("brand_name", "Chanllenger TV");
        MainAct screen = Robolectric.buildActivity(MainAct.class, intent).setup().get();
        assertEquals("Chanllenger TV", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The numpad button swaps the pads: the up/down layout goes GONE and the numbers layout
        // becomes VISIBLE.
        screen.findViewById(R.id.numpad_buttton).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.buttons_layout_up_down).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.numbers_layout).getVisibility());
        // The keys of this generic remote carry no code. Pressing power therefore ends in the
        // opps_something_went_wrong toast, with the IR emitter replaced by ShadowIrEmitter through
        // the test's Config.
        screen.findViewById(R.id.power).performClick();
        assertEquals(screen.getString(R.string.opps_something_went_wrong), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}

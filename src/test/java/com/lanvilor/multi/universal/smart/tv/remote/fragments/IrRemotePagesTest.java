/*
 * Runs the IR remote page fragments under Robolectric with ShadowIrEmitter, whose static sent list
 * records each transmitted burst and whose hasEmitter flag is switched per test. pages() finds
 * every fragment class by listing the fragments source folder, then hosts each one in a fresh
 * FragmentActivity. codeOf reads a page's SparseArray field by reflection to get the converted
 * code a key should send. The tests press keys and check what was sent, the number-pad panel swap
 * with its shared fade animations, the no-emitter dialog and toast, and the Pronto-to-microseconds
 * conversion.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvilor.multi.universal.smart.tv.remote.Choose_tv_type;
import com.lanvilor.multi.universal.smart.tv.remote.Haier_Models;
import com.lanvilor.multi.universal.smart.tv.remote.MD_Select_tv_Brands;
import com.lanvilor.multi.universal.smart.tv.remote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The IR remote pages: a key sends its converted Pronto code, the number-pad key switches panels, no emitter shows the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIrEmitter.class)
public class IrRemotePagesTest {

    /**
     * Static shadow state is reset both before and after each test, so a cleared hasEmitter flag
     * or leftover bursts cannot leak into the next test.
     */
    @Before
    @After
    public void phoneWithEmitter() {
        ShadowIrEmitter.reset();
    }

    @Test
    public void keyPressOnEveryPageTransmitsItsConvertedCodeAndVibrates() throws Exception {
        // Counts only pages whose map holds a power code, and the count must come to exactly 138.
        int pages = 0;
        for (Fragment page : pages()) {
            String code = codeOf(page, R.id.power);
            if (code == null) continue; // the tabs whose code tables are not in the first commit
            // The list is cleared per page, so the comparison sees only the burst from this page's
            // click.
            ShadowIrEmitter.sent.clear();
            page.getView().findViewById(R.id.power).performClick();
            // Exactly one burst must go out, equal to the stored converted string, and the page's
            // class name labels a failure.
            assertEquals(page.getClass().getSimpleName(), List.of(code), ShadowIrEmitter.sent);
            pages++;
        }
        assertEquals(138, pages);
        // The shadow vibrator reports the duration of the last vibrate call, so this checks that
        // key presses vibrate for 100 ms.
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void numberPadKeySwapsArrowPadAndNumberPadWithTheFades() throws Exception {
        // Setting up this activity fills its static fade animations, and the pages must use those
        // same objects, which assertSame checks by identity.
        Robolectric.buildActivity(MD_Select_tv_Brands.class).setup();
        Animation in = MD_Select_tv_Brands.fadeInAnimation, out = MD_Select_tv_Brands.fadeOutAnimation;
        for (Fragment page : pages()) {
            View arrows = page.getView().findViewById(R.id.buttons_layout_up_down);
            View numbers = page.getView().findViewById(R.id.numbers_layout);
            // The first click hides the arrow pad with the fade-out and shows the number pad with
            // the fade-in, and the second click reverses this.
            page.getView().findViewById(R.id.numpad_buttton).performClick();
            assertEquals(page.getClass().getSimpleName(), View.GONE, arrows.getVisibility());
            assertEquals(View.VISIBLE, numbers.getVisibility());
            assertSame(out, arrows.getAnimation());
            assertSame(in, numbers.getAnimation());
            page.getView().findViewById(R.id.numpad_buttton).performClick();
            assertEquals(View.VISIBLE, arrows.getVisibility());
            assertEquals(View.GONE, numbers.getVisibility());
            assertSame(in, arrows.getAnimation());
        }
    }

    @Test
    public void keyPressWithoutEmitterShowsDialogWhoseHomeKeyOpensTheDashboard() {
        ShadowIrEmitter.hasEmitter = false;
        // With the emitter flag cleared, pressing a key must send nothing and show a dialog whose
        // home button closes it and starts Choose_tv_type.
        Haier_Models haier = Robolectric.buildActivity(Haier_Models.class).setup().get();
        haier.findViewById(R.id.power).performClick();
        assertTrue(ShadowIrEmitter.sent.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.home_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Choose_tv_type.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyPressWithoutEmitterOnAPageShowsTheDialog() {
        ShadowIrEmitter.hasEmitter = false;
        // The same no-emitter dialog must also appear from a fragment page, not only from an
        // activity.
        host(new IrRemoteFragment15()).getView().findViewById(R.id.power).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void codesOnceWrittenWithALeadingSpaceGoOutWithTheirCarrier() {
        // Each of these three keys must send one burst that starts with its carrier frequency, for
        // example 115 in the carrier word gives 1e6 / (115 * 0.241246) ≈ 36044.7, which is written
        // as 36044.
        host(new IrRemoteFragment32()).getView().findViewById(R.id.chanel_list).performClick();
        host(new RemoteControlFragment18()).getView().findViewById(R.id.chanel_list).performClick();
        host(new IrRemoteFragment33()).getView().findViewById(R.id.btn_av).performClick();
        assertEquals(3, ShadowIrEmitter.sent.size());
        assertTrue(ShadowIrEmitter.sent.get(0).startsWith("38028,"));
        assertTrue(ShadowIrEmitter.sent.get(1).startsWith("38028,"));
        assertTrue(ShadowIrEmitter.sent.get(2).startsWith("36044,"));
    }

    @Test
    public void digitFourAndCodesOnceHoldingZeroLengthWordsGoOutWithOnlyPositiveDurations() {
        host(new IrRemoteFragment21()).getView().findViewById(R.id.btn_four).performClick();
        host(new IrRemoteFragment8()).getView().findViewById(R.id.btn_av).performClick();
        View page24 = host(new IrRemoteFragment24()).getView(), page26 = host(new IrRemoteFragment26()).getView();
        for (int key : new int[]{R.id.mute, R.id.btn_two}) {
            page24.findViewById(key).performClick();
            page26.findViewById(key).performClick();
        }
        page26.findViewById(R.id.button_up).performClick();
        page26.findViewById(R.id.button_right).performClick();
        // Two single keys, two keys on each of two pages and two more keys on page 26 give 1 + 1 +
        // 4 + 2 = 8 bursts.
        assertEquals(8, ShadowIrEmitter.sent.size());
        for (String burst : ShadowIrEmitter.sent) {
            // String.split drops trailing empty strings, so the trailing comma of a converted
            // burst adds no empty value, and every duration must parse as a positive int.
            for (String value : burst.split(",")) assertTrue(burst, Integer.parseInt(value) > 0);
        }
    }

    @Test
    public void prontoWordsBecomeCarrierAndMicroseconds() {
        RemoteControlFragment31 page = new RemoteControlFragment31();
        // carrier word 0x6D: 1e6 / (109 * 0.241246) Hz; each later word counts periods of 109 * 0.241246 us
        assertEquals("38028,8993,4497,552,552,", page.parseIrCode("0000 006D 0000 0002 0156 00AB 0015 0015"));
        // Input that is not in Pronto form is returned unchanged.
        assertEquals("no pronto", page.parseIrCode("no pronto"));
    }

    @Test
    public void keyWithoutCodeShowsTheErrorToastAndSendsNothing() throws Exception {
        // This page has no code for the volume-up key, so pressing it must send nothing and show
        // the string resource as a toast.
        Fragment page = host(new IrRemoteFragment12());
        page.getView().findViewById(R.id.volup).performClick();
        assertTrue(ShadowIrEmitter.sent.isEmpty());
        assertEquals(page.getString(R.string.opps_something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    private static List<Fragment> pages() throws Exception {
        List<Fragment> pages = new ArrayList<>();
        // The path is relative to the working directory, so the tests must run from the module
        // folder, and File.list gives null if that folder is missing.
        String[] files = new File("src/main/java/com/lanvilor/multi/universal/smart/tv/remote/fragments").list();
        assertNotNull(files);
        for (String file : files) {
            // Every file in the folder must name a Fragment subclass in this package with a public
            // no-argument constructor, or the loop throws.
            Class<?> type = Class.forName(IrRemotePagesTest.class.getPackage().getName() + "." + file.replace(".java", ""));
            pages.add(host((Fragment) type.getConstructor().newInstance()));
        }
        return pages;
    }

    private static Fragment host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the page's view exists when callers use
        // getView.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The converted code a page keeps for a key, from its view-id map (the field's name differs per page). */
    private static String codeOf(Fragment page, int key) throws IllegalAccessException {
        // The search walks from the page's own class up to Fragment and returns the first
        // SparseArray field it meets.
        for (Class<?> type = page.getClass(); type != Fragment.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == SparseArray.class) {
                    field.setAccessible(true);
                    // SparseArray.get gives null for a key that is not mapped, which makes the
                    // power-key test skip that page.
                    return (String) ((SparseArray<?>) field.get(page)).get(key);
                }
            }
        }
        // Reached only when no class in the chain declares a SparseArray field.
        return null;
    }
}

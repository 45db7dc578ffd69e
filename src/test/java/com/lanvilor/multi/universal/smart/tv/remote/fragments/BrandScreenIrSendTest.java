/*
 * Opens the SYLVANIA_MODELS brand screen, switches to its third tab and presses power on that
 * page. ShadowIrEmitter is installed in place of ConsumerIrManager, so each transmit call is
 * recorded in its static list. The list is cleared just before the click, so the count covers that
 * one press.
 */
package com.lanvilor.multi.universal.smart.tv.remote.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.SYLVANIA_MODELS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A key on a brand screen's page goes out through the IR facade (IrManager) to the emitter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowIrEmitter.class)
public class BrandScreenIrSendTest {

    @Test
    public void keyOnTheSelectedTabsPageIsTransmitted() {
        SYLVANIA_MODELS screen = Robolectric.buildActivity(SYLVANIA_MODELS.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Reads the page back through the adapter at the pager's current item, which selecting tab
        // 2 set once the looper ran.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(page instanceof RemoteControlFragment26);
        ShadowIrEmitter.sent.clear();
        page.getView().findViewById(R.id.power).performClick();
        assertEquals(1, ShadowIrEmitter.sent.size());
    }
}

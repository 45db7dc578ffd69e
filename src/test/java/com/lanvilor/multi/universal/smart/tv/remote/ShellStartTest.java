/*
 * Covers app start. The application starts Koin, the splash shows Start without waiting out its 8
 * s limit, Start routes by the "onboard_value" flag, and onboarding saves its flags and opens the
 * dashboard. startSplash builds the splash and drains the looper. AppPreference state outlives
 * each test, so tests set the flag themselves and the last test clears the saved theme.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.application.MyApp;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.AppPreference;
import com.lanvilor.multi.universal.smart.tv.remote.on_boarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs 1 and 2: app start, splash, routing, onboarding. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    private SplashAc startSplash() {
        SplashAc splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        // Draining runs what the splash posted, including the preload's failure callback that
        // reveals Start.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void appStartsKoinAndSplashShowsStartWhenPreloadEnds() {
        // A non-null Koin context before any activity starts means the application already started
        // Koin.
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        long t0 = SystemClock.uptimeMillis();
        SplashAc splash = startSplash();
        // The interstitial preload fails (no ad service): Start shows without waiting 8 s.
        assertTrue(SystemClock.uptimeMillis() - t0 < 8000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_start).getVisibility());
        // The loading animation is hidden once Start is shown, and a fresh config is not premium.
        assertEquals(View.GONE, splash.findViewById(R.id.animation_view).getVisibility());
        assertFalse(MyApp.appConfig.isPremium());
    }

    @Test
    public void firstRunGoesToOnboardingElseToDashboard() {
        // false is saved explicitly so a value left by another test cannot send the splash to the
        // dashboard.
        AppPreference.INSTANCE.saveBoolean(RuntimeEnvironment.getApplication(), false, "onboard_value");
        SplashAc splash = startSplash();
        splash.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after routing.
        assertTrue(splash.isFinishing());

        AppPreference.INSTANCE.saveBoolean(RuntimeEnvironment.getApplication(), true, "onboard_value");
        SplashAc again = startSplash();
        again.findViewById(R.id.btn_start).performClick();
        assertEquals(Choose_tv_type.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onboardingNextGotItSavesFlagsAndOpensDashboard() {
        AppPreference.INSTANCE.saveBoolean(RuntimeEnvironment.getApplication(), false, "onboard_value");
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // The 1 s idles let the page set up and the pager move between pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView forward = onboarding.findViewById(R.id.iv_forward);
        assertEquals("Next", forward.getText().toString());
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On the second page the button reads "Got it" and skip tour is hidden.
        assertEquals("Got it", forward.getText().toString());
        assertEquals(View.GONE, onboarding.findViewById(R.id.tv_skip_tour).getVisibility());
        forward.performClick();
        assertEquals(Choose_tv_type.class.getName(),
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // "Got it" saves onboard_value as true and applies "theme_11" as the default theme.
        assertTrue(AppPreference.INSTANCE.getSavedBoolean(onboarding, "onboard_value"));
        assertEquals("theme_11", AppPreference.INSTANCE.getSavedString(onboarding, "applied_theme"));
        // AppPreference keeps one static handle for the whole JVM: leave no theme for later tests.
        AppPreference.INSTANCE.saveString(onboarding, "", "applied_theme");
    }
}

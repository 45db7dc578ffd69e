/*
 * Launches the app the way a launcher would. It resolves the package's launch intent, builds that
 * activity, idles 8 s and prints every visible text. It then finds the visible text view reading
 * "start" in any case, clicks it, builds the screen from the intent that was started and prints
 * that screen too. Each assert message says which step failed.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as a launcher would (the manifest's MAIN/LAUNCHER activity, with the manifest's
 * application), prints the screen it shows, presses Start and prints the next screen: {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launcherScreenShowsStartWhichOpensTheNextScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is null when the manifest declares no MAIN/LAUNCHER activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        System.out.println("Application: " + app.getClass().getName());
        Activity splash = start(launch);
        // Moving the clock 8 s lets any timed splash work finish, so Start is shown whether or not
        // the preload ended early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        print(splash);

        View start = find(splash.getWindow().getDecorView(), "start");
        assertNotNull("no Start button is shown", start);
        System.out.println("> press " + ((TextView) start).getText());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is read from the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("Start opened no screen", next);
        print(start(next));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component. asSubclass throws
        // ClassCastException for a non-Activity. The same intent is passed to buildActivity so its
        // extras reach the screen.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false for any view inside a hidden parent, so one check skips the whole
        // hidden subtree.
        if (!view.isShown()) return;
        // Walks depth first and prints only non-empty texts, which includes buttons because Button
        // extends TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Returns the first visible TextView, in depth-first order, whose text matches ignoring case,
     * so "Start" matches "start". It returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Covers three areas: the language list, FMS push notifications and the counted ad gate. The
 * language test saves Spanish, checks that a new splash opens in it, then restores English. push
 * builds a RemoteMessage bundle, clears all notifications, delivers the message to a set-up FMS
 * and returns what was posted. The ad test counts callbacks from AdManager across several calls.
 */
package com.lanvilor.multi.universal.smart.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.free.whatsapp.status.saver.downloader.ui.view.activities.LanguageActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvilor.multi.universal.smart.tv.remote.Service.FMS;
import com.lanvilor.multi.universal.smart.tv.remote.application.MyApp;
import com.lanvilor.multi.universal.smart.tv.remote.ir.AppPrefs;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdCallback;
import com.lanvilor.multi.universal.smart.tv.remote.ir.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 5, 7 and 8: language choice, push messages, ad gate. */
@RunWith(RobolectricTestRunner.class)
public class ShellLanguagePushAdTest {

    @Test
    public void chosenLanguageIsSavedAndEveryScreenOpensInIt() {
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = languages.findViewById(R.id.rv_languages);
        // The list holds six languages. Position 2 is Español, clicked with a null view and id 2.
        assertEquals(6, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2); // Español
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals(Choose_tv_type.class.getName(), next.getComponent().getClassName());
        // Picking a language opens Choose_tv_type and stores the code "es" through MyApp's helper.
        assertEquals("es", MyApp.Companion.getHelper().getSavedLanguage());

        SplashAc splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        // A splash built afterwards must already use the Spanish locale, and its Start button must
        // read "Empezar".
        assertEquals("es", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Empezar", ((Button) splash.findViewById(R.id.btn_start)).getText().toString());
        // Resets the saved language to "en" so the Spanish choice does not carry into other tests.
        MyApp.Companion.getHelper().setLanguage(splash, "en");
    }

    private List<Notification> push(String title, String promoPackage) {
        Bundle bundle = new Bundle();
        // The "gcm.notification.*" keys are read by RemoteMessage as the notification title and
        // body. "gcm.n.e" set to "1" marks the bundle as a notification message.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", "body");
        // The promo package decides the route. Without it, a tap opens MD_Select_tv_Brands. With
        // it, a tap opens Promotion_act with a "package_name" extra.
        if (promoPackage != null) {
            bundle.putString("fa_remote_promo_package_name", promoPackage);
        }
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first leaves only this message's notification, so get(0) below is the right
        // one.
        nm.cancelAll();
        // setupService creates the service, and onMessageReceived is called on it directly.
        Robolectric.setupService(FMS.class).onMessageReceived(new RemoteMessage(bundle));
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void tvRemotePushOpensBrandsAndPromoPushOpensItsStorePage() {
        List<Notification> shown = push("TV REMOTE", null);
        // getSavedIntent returns the intent wrapped in the notification's contentIntent
        // PendingIntent.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MD_Select_tv_Brands.class.getName(), tap.getComponent().getClassName());

        shown = push("New app", "com.example.promo");
        tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(Promotion_act.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.example.promo", tap.getStringExtra("package_name"));

        // A later promotion carries its own package, not the first one's.
        shown = push("Other app", "com.example.other");
        tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals("com.example.other", tap.getStringExtra("package_name"));

        // Started with that intent, Promotion_act opens the market page of "com.example.other" and
        // finishes itself.
        Promotion_act promo = Robolectric.buildActivity(Promotion_act.class, tap).setup().get();
        assertEquals("market://details?id=com.example.other",
                shadowOf(promo).getNextStartedActivity().getDataString());
        assertTrue(promo.isFinishing());
    }

    @Test
    public void countedGateCallsBackExactlyOnceEveryTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback change the count, since it may only
        // capture effectively final locals.
        final int[] calls = {0};
        AdCallback callback = new AdCallback() {
            @Override
            public void onAdFinished(boolean flag) {
                calls[0]++;
            }
        };
        // Seven calls with a count of 3 must each call back exactly once, whether or not an ad is
        // due. The stored counter is then 1, which fits a count that wraps every 3 calls (7 mod 3
        // = 1).
        for (int i = 1; i <= 7; i++) {
            AdManager.getInstance().showInterstitialByCount(activity, callback, "shell_test", 3);
            assertEquals(i, calls[0]);
        }
        assertEquals(1, AppPrefs.getInstance(activity).getIntValue("shell_test"));
        AdManager.getInstance().showInterstitial(activity, callback);
        AdManager.getInstance().openNextScreen(activity, callback);
        // idle runs callbacks that may have been posted. The expected total is the 7 counted calls
        // plus the 2 direct calls, giving 9.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, calls[0]);
    }
}

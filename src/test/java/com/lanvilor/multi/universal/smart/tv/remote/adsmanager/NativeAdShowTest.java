/*
 * Builds a Palsonic_Models activity with Robolectric and passes a hand-made NativeAd with fixed
 * texts to NativeAdInflater's onNativeAdLoaded callback. It then reads the body and advertiser
 * text views out of the container it gave the inflater.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanvilor.multi.universal.smart.tv.remote.Palsonic_Models;
import com.lanvilor.multi.universal.smart.tv.remote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A loaded native ad is filled into its layout. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdShowTest {

    @Test
    public void loadedLargeAdShowsItsBodyAndAdvertiser() {
        Palsonic_Models activity = Robolectric.buildActivity(Palsonic_Models.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The anonymous ad supplies only texts, a null icon and an empty destroy, so the
        // inflater's handling of the icon is not checked here.
        new NativeAdInflater(new NativeAdManager(), true, activity, container).onNativeAdLoaded(new NativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return "Maker"; }
            public Image getIcon() { return null; }
            public void destroy() { }
        });
        // Both views are looked up in the container, so this only passes if the inflater puts its
        // ad layout inside that container.
        TextView body = container.findViewById(R.id.ad_body), advertiser = container.findViewById(R.id.ad_advertiser);
        assertEquals("Body", body.getText().toString());
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals("Maker", advertiser.getText().toString());
    }
}

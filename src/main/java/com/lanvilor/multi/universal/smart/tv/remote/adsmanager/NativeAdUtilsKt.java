/*
 * Native ad helpers: a premium check read from a preference flag, a builder that wraps an inflated
 * layout in a new NativeAdView, and a filler that registers asset views by resource id. The filler
 * copies the ad's headline, call to action, icon, body and advertiser into those views. It looks
 * every asset up inside nativeAdView, so the layout must already be inside it, and it binds the ad
 * last.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ResourceIds;

public abstract class NativeAdUtilsKt {
    public static final boolean isPremiumUser(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        AdPreferences adPreferences = new AdPreferences(context);
        // The flag key comes from a string resource; a flag never written reads as false, so users
        // count as non-premium by default.
        String premiumKey = context.getString(R.string.is_premium);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(premiumKey, "getString(R.string.is_premium)");
        return adPreferences.getFlag(premiumKey);
    }

    public static final NativeAdView createNativeAdView(Context context, int layoutId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        Activity activity = null;
        // Returns null when layoutId is -1, when the context is not an Activity, or when inflation
        // yields nothing. Example: an application context with a valid layout id still gets null,
        // because only an Activity's inflater is used.
        if (layoutId != -1) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity != null) {
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                if (layoutInflater != null) {
                    View inflate = layoutInflater.inflate(layoutId, null);
                    if (inflate != null) {
                        NativeAdView nativeAdView = new NativeAdView(context);
                        nativeAdView.addView(inflate);
                        return nativeAdView;
                    }
                }
            }
            return null;
        }
        return null;
    }

    public static final void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView nativeAdView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAd, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeAdView, "adView");
        // AD_MEDIA is looked up again for each step; if the layout lacks it, each step is skipped
        // and setMediaView receives null.
        MediaView mediaView = (MediaView) nativeAdView.findViewById(ResourceIds.AD_MEDIA);
        if (mediaView != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        MediaView mediaView2 = (MediaView) nativeAdView.findViewById(ResourceIds.AD_MEDIA);
        if (mediaView2 != null) {
            // Set before setNativeAd, so image children the SDK adds to the media view are cropped
            // as well.
            mediaView2.setOnHierarchyChangeListener(new MediaHierarchyListener());
        }
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(ResourceIds.AD_MEDIA));
        MediaView mediaView3 = (MediaView) nativeAdView.findViewById(ResourceIds.AD_MEDIA);
        if (mediaView3 != null) {
            mediaView3.setVisibility(View.VISIBLE);
        }
        // The casts assume each id names a view of the cast type; a missing id registers null,
        // while a view of another type throws ClassCastException.
        nativeAdView.setHeadlineView((TextView) nativeAdView.findViewById(ResourceIds.AD_HEADLINE));
        nativeAdView.setCallToActionView((AppCompatButton) nativeAdView.findViewById(ResourceIds.AD_CALL_TO_ACTION));
        nativeAdView.setIconView((ImageView) nativeAdView.findViewById(ResourceIds.AD_ICON));
        nativeAdView.setBodyView((TextView) nativeAdView.findViewById(ResourceIds.AD_BODY));
        nativeAdView.setAdvertiserView((TextView) nativeAdView.findViewById(ResourceIds.AD_ADVERTISER));
        View headlineView = nativeAdView.getHeadlineView();
        TextView headlineText = headlineView instanceof TextView ? (TextView) headlineView : null;
        if (headlineText != null) {
            headlineText.setText(nativeAd.getHeadline());
        }
        // AppCompatButton extends TextView, so the call-to-action label passes this check; a
        // missing view is left untouched.
        View callToActionView = nativeAdView.getCallToActionView();
        TextView callToActionText = callToActionView instanceof TextView ? (TextView) callToActionView : null;
        if (callToActionText != null) {
            callToActionText.setText(nativeAd.getCallToAction());
        }
        // Optional assets hide their view with GONE so the layout closes the gap. When the asset
        // is present, VISIBLE is set explicitly, so a view hidden by an earlier call on the same
        // view shows again.
        if (nativeAd.getIcon() == null) {
            View iconView = nativeAdView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            View iconView2 = nativeAdView.getIconView();
            ImageView iconImage = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
            if (iconImage != null) {
                iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            View iconView3 = nativeAdView.getIconView();
            if (iconView3 != null) {
                iconView3.setVisibility(View.VISIBLE);
            }
        }
        View bodyView = nativeAdView.getBodyView();
        if (bodyView != null) {
            String body = nativeAd.getBody();
            boolean bodyBlank = true;
            // Null, empty or whitespace-only bodies count as blank; for example a body of three
            // spaces hides the view, though the text is still set below.
            if (!(body == null || kotlin.text.StringsKt.isBlank(body))) {
                bodyBlank = false;
            }
            bodyView.setVisibility(bodyBlank ? View.GONE : View.VISIBLE);
        }
        View bodyView2 = nativeAdView.getBodyView();
        TextView bodyText = bodyView2 instanceof TextView ? (TextView) bodyView2 : null;
        if (bodyText != null) {
            bodyText.setText(nativeAd.getBody());
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.GONE);
            }
        } else {
            View advertiserView2 = nativeAdView.getAdvertiserView();
            TextView advertiserText = advertiserView2 instanceof TextView ? (TextView) advertiserView2 : null;
            if (advertiserText != null) {
                advertiserText.setText(nativeAd.getAdvertiser());
            }
            View advertiserView3 = nativeAdView.getAdvertiserView();
            if (advertiserView3 != null) {
                advertiserView3.setVisibility(View.VISIBLE);
            }
        }
        // Bound last, after every asset view above has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }
}

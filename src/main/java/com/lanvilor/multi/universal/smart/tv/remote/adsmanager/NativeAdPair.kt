/*
 * Holds one loaded native ad and renders it into a container: populate inflates an ad view from
 * the given layout and swaps it in as the container's only child.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager

import android.content.Context
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAd
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.NativeAdUtilsKt.createNativeAdView
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.NativeAdUtilsKt.populateNativeAdView

@Keep
data class NativeAdPair(var nativeAM: NativeAd? = null) {

    /**
     * True once an ad is set; populate does nothing while it is false.
     */
    val isLoaded: Boolean
        get() = nativeAM != null

    fun populate(context: Context, @LayoutRes layoutRes: Int, layout: FrameLayout?) {
        nativeAM?.apply {

            // Nothing is rendered if the layout cannot be inflated or the container is null.
            createNativeAdView(context, layoutRes)?.let { adView ->
                layout?.apply {
                    // The swap is posted to the container's message queue, so it runs on the UI
                    // thread after populate returns.
                    post{
                        removeAllViews()
                        populateNativeAdView(nativeAM!!, adView)
                        addView(adView)
                        visibility = VISIBLE

                    }
                }
            }
        }

    }
}

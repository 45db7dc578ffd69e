/*
 * Single shared helper that loops a button animation while its activity lives and sends native ad
 * requests to NativeAdManager. animateProButton schedules an AnimationStarter through a handler
 * that refuses new messages once the activity is finishing or destroyed, and that refusal is what
 * ends the loop. loadNativeAd picks the ad unit string from the isMargin flag.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.NativeAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class AdHelper {

    /**
     * Created eagerly; INSTANCE is a second name for the same object.
     */
    public final static AdHelper instance = new AdHelper();
    public final static AdHelper INSTANCE = instance;

    private  AdHelper() {}

    // Uses false for isMargin when the mask marks it as omitted
    public static void loadNativeAd$default(AdHelper helper, Context context, FrameLayout frameLayout, boolean isMargin, int mask, Object marker) {
        // Example: mask 4 with isMargin true still loads with false, which selects the native_ad
        // unit.
        helper.loadNativeAd(context, frameLayout, (mask & 4) != 0 ? false : isMargin);
    }

    public final void animateProButton(Activity activity, ImageView imagePro) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(imagePro, "imagePro");
        Animation proAnim = AnimationUtils.loadAnimation(activity, R.anim.pro_btn_animation);
        // postDelayed goes through sendMessageAtTime, so this override drops every repost from
        // AnimationStarter once the activity is finishing or destroyed.
        Handler handler = new Handler() {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return false;
                }
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        // The first start waits 500 ms; after that AnimationStarter repeats on its own.
        handler.postDelayed(new AnimationStarter(imagePro, proAnim, handler), 500);
    }


    public final void loadNativeAd(Context context, FrameLayout frameLayout, boolean isMargin) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        // context must be an AppCompatActivity or the cast fails; true selects the native_home
        // unit and false the native_ad unit.
        if (isMargin){

            NativeAdManager nativeAdManager = new NativeAdManager();
            nativeAdManager.showNativeAd((AppCompatActivity) context,frameLayout,isMargin, context.getString(R.string.native_home));
        }else{

            NativeAdManager nativeAdManager = new NativeAdManager();
            nativeAdManager.showNativeAd((AppCompatActivity) context,frameLayout,isMargin, context.getString(R.string.native_ad));

        }

    }

}

/*
 * Shows app open ads: it tracks the most recently started activity, loads one ad into memory and
 * shows it when the process returns to the foreground. Construction registers for activity
 * callbacks and process start events, then calls tryShowAd, which finds no ad yet and so starts
 * the first load. showAdIfAvailable either shows a cached ad under four hours old, or reports
 * completion and calls loadAd. The companion setters let code outside the class write one
 * instance's ad, load time and loading flag, plus the isAdShowing flag shared by all instances.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adsmanager

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.delay.util.task.DelayedTask
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt.isInterAdShown
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt.isOpenAdShown
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt.logError
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AdPreferencesKt.setShowOpenAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lanvilor.multi.universal.smart.tv.remote.R
import java.util.Date

class AppOpenAdX(val application: Application): ActivityLifecycleCallbacks   {

    /**
     * Set in onActivityStarted; the ad is shown on this activity, and nothing is shown while it is
     * null.
     */
    private var currentActivity: Activity? = null

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    /**
     * Epoch milliseconds of the last load, written through setLoadTime; the initial 0 makes any ad
     * count as expired.
     */
    private var loadTime: Long = 0
    // Keep track of the app open ad state
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && isLoadTimeWithinHours(4)
    }
    init {

        // Register the application context to listen for activity lifecycle events
        application.registerActivityLifecycleCallbacks(this)
        // Try to show an ad whenever the app comes to the foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Runs on each process-level start. A show is scheduled only when isOpenAdShown is
            // true and isInterAdShown is false. setShowOpenAd then writes true in every case, so a
            // start that found the flag false shows nothing but leaves later starts eligible.
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                logError("ON_START")
                if (isOpenAdShown(application)) {
                    if (!isInterAdShown(application))
                        // tryShowAd runs after DelayedTask's 10L delay rather than directly inside
                        // onStart.
                        DelayedTask({
                            tryShowAd()
                        }, 10L)
                    logError("showAdIfAvailable")
                } else {
                    logError("else")
                }
                setShowOpenAd(application, true)

            }
        })
        // On this first call appOpenAd is still null, so unless the user is premium this reports
        // completion and starts the first load.
        tryShowAd()
    }

    companion object {
        @JvmStatic
        fun setAppOpenAd(manager: AppOpenAdX, ad: AppOpenAd?) {
            manager.appOpenAd = ad
        }

        @JvmStatic
        fun setLoadTime(manager: AppOpenAdX, time: Long) {
            manager.loadTime = time
        }

        @JvmStatic
        fun setLoadingAd(manager: AppOpenAdX, loading: Boolean) {
            manager.isLoadingAd = loading
        }

        fun setAdShowing(showing: Boolean) {
            isAdShowing = showing
        }


        /**
         * Lives in the companion, so one value covers all AppOpenAdX instances; while true,
         * showAdIfAvailable returns early and onActivityStarted stops tracking activities.
         */
        private var isAdShowing = false
    }

    private fun getAdUnitId(context: Context): String {
        return context.getString(R.string.app_open_ad)
    }

    // Open app ad
    fun loadAd() {
        // Skips a second request while one is in flight, and skips reloading while the cached ad
        // is under four hours old.
        if (isLoadingAd || isAdAvailable()) {
            return
        }

        // Set before the request; this class clears it only through setLoadingAd.
        isLoadingAd = true
        val request: AdRequest = AdRequest.Builder().build()

        // Request an app open ad in portrait orientation
        try {
            AppOpenAd.load(
                application,
                getAdUnitId(application),
                request,
                1,
                AppOpenAdLoadCallback(this)

            )
        } catch (e: Exception) {
        }
    }


    private fun showAdIfAvailable(callback: OpenAdCallback) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (isAdShowing || NativeAdUtilsKt.isPremiumUser(application)) {
            return
        }

        // With no fresh ad, the caller is told to continue at once and a load is started for the
        // next attempt.
        if (!isAdAvailable()) {
            callback.onComplete()
            loadAd()
            return
        }

        appOpenAd?.apply {

            setFullScreenContentCallback(AppOpenAdShowCallback(callback, this@AppOpenAdX))
            // Set before show, so activities started from this point are not recorded as
            // currentActivity; if currentActivity is null, nothing is shown.
            isAdShowing = true
            currentActivity?.let { appOpenAd?.show(it) }
        }


    }

    /**
     * Compares elapsed wall-clock time with numHours hours. With numHours 4 the limit is
     * 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms) passes, while a loadTime still at
     * 0 fails.
     */
    private fun isLoadTimeWithinHours(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun tryShowAd() {
        showAdIfAvailable(EmptyOpenAdCallback())
    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        if (!isAdShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}

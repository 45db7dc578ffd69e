/*
 * Application entry point that wires up remote config, ads, language handling and Koin.
 * attachBaseContext creates the LanguageManager before onCreate, and onConfigurationChanged later
 * relies on it. onCreate starts a remote config fetch whose result sets the companion flags and,
 * when the isOpenAdShow value is true, creates the AppOpenAdX. It then initializes Firebase,
 * Mobile Ads and Koin. Outside code cannot write the companion flags; it reads them through the
 * AppConfig, AdSettings and AppState objects exposed as static fields.
 */
package com.lanvilor.multi.universal.smart.tv.remote.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.lanvilor.multi.universal.smart.tv.remote.adsmanager.AppOpenAdX
import com.lanvilor.multi.universal.smart.tv.remote.di.appModules
import com.lanvilor.multi.universal.smart.tv.remote.ir.AppPrefs
import com.lanvilor.multi.universal.smart.tv.remote.ir.LanguageManager
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

class MyApp : Application() {

    companion object {
        /**
         * Each flag starts false and keeps that value until a successful fetch; in this file only
         * applyRemoteConfig assigns them.
         */
        var isSplashSpent = false
            private set
        var isSmartSpent = false
            private set
        var isMirrorSpent = false
            private set
        var isRokuSpent = false
            private set
        var isIrSpent = false
            private set
        var isIrAdapterDelay = false
            private set
        var isThemeDelay = false
            private set
        /**
         * Set in onCreate; before that, getInstance2 returns null and AppConfig passes null to
         * AppPrefs.
         */
        private var instance: MyApp? = null

        /** Read from Java as MyApp.appConfig / adSettings / appState. */
        @JvmField
        val appConfig = AppConfig()
        @JvmField
        val adSettings = AdSettings()
        @JvmField
        val appState = AppState()

        fun getInstance2(): MyApp? {
            return instance
        }

        private var helper: LanguageManager? = null
        fun getHelper(): LanguageManager? {
            return helper
        }

        private fun applyRemoteConfig(
            remoteConfig: FirebaseRemoteConfig, callback: ((Boolean) -> Unit)?, task: Task<Boolean>
        ) {
            // A failed fetch leaves every flag unchanged and never invokes the callback, so no
            // AppOpenAdX is created. task.result, which reports whether new values were activated,
            // is not consulted.
            if (task.isSuccessful) {
                isSplashSpent = remoteConfig.getBoolean("is_splash_spent")
                isSmartSpent = remoteConfig.getBoolean("is_smart_spent")
                isMirrorSpent = remoteConfig.getBoolean("is_mirror_spent")
                isRokuSpent = remoteConfig.getBoolean("is_roku_spent")
                isIrSpent = remoteConfig.getBoolean("is_ir_spent")
                isIrAdapterDelay = remoteConfig.getBoolean("is_ir_adapter_delay")
                isThemeDelay = remoteConfig.getBoolean("isThemeDelay")
                val isOpenAdShow = remoteConfig.getBoolean("isOpenAdShow")
                // The callback receives the isOpenAdShow value, not whether the fetch succeeded.
                callback?.apply { this(isOpenAdShow) }

            }
        }

        private fun onAdsInitialized(status: InitializationStatus) {

        }

    }
    /** The purchase flag (AppPrefs "getAppPurchased"). */
    class AppConfig {
        /**
         * Reads the purchase state through AppPrefs on every call, using the stored application
         * instance.
         */
        fun isPremium(): Boolean = AppPrefs.getInstance(instance).isAppPurchased()
    }

    /** Remote-config flags: true shows the interstitial on every tap, false on every Nth tap. */
    class AdSettings {
        /**
         * Each getter returns the companion flag as it stands at call time, so results change once
         * the remote config fetch completes.
         */
        fun isSmartTvAdDirect() = isSmartSpent
        fun isMirrorAdDirect() = isMirrorSpent
        fun isRokuAdDirect() = isRokuSpent
        fun isIrTvAdDirect() = isIrSpent
        fun isThemeAdDirect() = isThemeDelay
    }

    class AppState {
        fun getAdapterOption() = isIrAdapterDelay
    }

    /**
     * Runs before onCreate, so helper is already set when onConfigurationChanged dereferences it
     * with !!.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Create the language manager for the base context
        helper = LanguageManager(newBase)
        super.attachBaseContext(newBase)
    }
    private var appOpenAdX: AppOpenAdX? = null

    // remote config section started

    fun fetchRemoteConfig(callback: ((Boolean) -> Unit)?) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1L)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            applyRemoteConfig(remoteConfig, callback, task)
        }
    }

    // remote config section ended
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Update the resources based on the new configuration
        helper!!.wrapWithSavedLanguage(this)
        Log.d("TAG", "onConfigurationChanged: " + newConfig.locale.language)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The lambda runs when the fetch completes, which can be after the rest of onCreate has
        // finished; when the flag is false, no AppOpenAdX is created.
        fetchRemoteConfig {
            if (it)
                appOpenAdX = AppOpenAdX(this)
        }

        FirebaseApp.initializeApp(this)
        // ad mob is initialized
        MobileAds.initialize(this) { status ->
            onAdsInitialized(status)
        }

        // Koin is initialized
        startKoin {
            // Logs at DEBUG level and registers the primary and secondary modules from appModules
            // as one list.
            androidLogger(Level.DEBUG)
            androidContext(this@MyApp)
            val remoteDataModule = appModules
            val modules = listOf(remoteDataModule.primaryModule(), remoteDataModule.secondaryModule())
            this.modules(modules)
        }


    }

    // Robolectric ends each test's application here; the next one starts Koin again.
    override fun onTerminate() {
        // stopKoin clears the global Koin context, so a later startKoin in the same process does
        // not fail.
        stopKoin()
        super.onTerminate()
    }

}

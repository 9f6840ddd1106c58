/*
 * Application entry point that builds the Dagger graph, injects its own fields and then sets up
 * app-wide services. These services are Alvi, the app language, Lokalise translations and edition
 * status. It also registers a process lifecycle observer. It adds a listener to
 * ApplicationStateController that forwards pause and resume to Alvi. On each resume, that listener
 * refreshes translations and sends an app-open statistic. onCreate relies on the order of its
 * calls, because the component must exist before DaggerApplication's own onCreate asks for it.
 */
package com.valneZa.epaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import ch.tcs.android.misc.controllers.ApplicationStateController
import co.lokalise.android.sdk.LokaliseSDK
import com.melrefen.Alvi
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.domain.InstansiateOnAppStart
import com.valneZa.epaper.domain.analytics.AppStartStatistics
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.domain.inapp.InAppProductsTrackingManager
import com.valneZa.epaper.domain.language.LanguageManager
import com.valneZa.epaper.misc.controllers.ActivityStateListener
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.ui.app.ApplciationLifecycleListener
import com.valneZa.h24.epaper.di.components.AppComponent
import com.valneZa.h24.epaper.di.components.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject

class EPApplication : DaggerApplication() {
    @Inject
    lateinit var alvi: Alvi
    @Inject
    lateinit var editionStatusManager: EditionStatusManager

    /**
     * Set in createAppComponent. Any read before onCreate has run throws, because it is lateinit.
     */
    lateinit var appComponent: AppComponent
    @Inject
    lateinit var applicationStateController: ApplicationStateController
    @Inject
    lateinit var lifecycleListener: ApplciationLifecycleListener
    @Inject
    lateinit var targetConstants: TargetConstants
    @Inject
    lateinit var initOnAppStart: InstansiateOnAppStart
    @Inject
    lateinit var inAppProductsTrackingManager: InAppProductsTrackingManager
    @Inject
    lateinit var languageManager: LanguageManager

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: EPApplication

        /**
         * Returns the instance stored at the start of onCreate. A call before that throws, because
         * instance is lateinit.
         */
        @JvmStatic
        fun get(): EPApplication = instance
    }

    /**
     * DaggerApplication calls this from its own onCreate. It injects this object through
     * appComponent, which must already be built.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        appComponent.inject(this)
        return appComponent
    }



    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }


    protected open fun createAppComponent() {
        appComponent =
                DaggerAppComponent.builder().application(this).build()
        // Fills the @Inject fields at once, so onCreate can use alvi, languageManager and the
        // others right after this call.
        appComponent.injectTo(this)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        languageManager.setAppLanguage(this)
    }

    override fun onCreate() {
        instance = this
        // Must come before super.onCreate, because the superclass then calls applicationInjector,
        // which reads appComponent.
        createAppComponent()
        super.onCreate()
        alvi.init(this, false)
        languageManager.setAppLanguage(this)
        destroyWebView()
        placeholderInit()
        registerLifecycleObservers()
        setupLokalise()
        editionStatusManager.initialize()
    }

    private fun destroyWebView() {
        try {
            // Creates one WebView and destroys it at once. Any exception is printed and dropped,
            // so the rest of onCreate still runs.
            val webView = WebView(this)
            webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun placeholderInit() {
    }

    private fun registerLifecycleObservers() {
        val lifecycleProcess = ProcessLifecycleOwner.get()
        lifecycleProcess.lifecycle.addObserver(lifecycleListener)

        applicationStateController.addActivityStateListener(object : ActivityStateListener {
            // Is false until the first resume after registration. That first resume is reported as
            // app_start_normal, and every later one keeps app_resume_background.
            var isInitialized = false
            override fun onApplicationPause() {
                alvi.onApplicationPause()
            }

            override fun onApplicationResume() {
                L.d("update translation")
                LokaliseSDK.updateTranslations()
                alvi.onApplicationResume()
                val appOpenAnalytics = AppStartStatistics("app_resume_background")
                if (isInitialized.not()){
                    isInitialized = true
                    appOpenAnalytics.appOpenStatus = "app_start_normal"
                }
                // The statistic is sent on every resume, whichever status it ended up with.
                appComponent.firebaseStatisticsManager.appOpen(appOpenAnalytics)
            }

        })
    }

    open fun setupLokalise() {
        LokaliseSDK.init(
            "YOUR_LOKALISE_SDK_TOKEN",
            "YOUR_LOKALISE_PROJECT_ID",
            this
        )

        // The locale comes from targetConstants.currentLocale, split into language and country.
        // The translations are then updated once at startup and again on each resume.
        LokaliseSDK.setPreRelease(true)
        LokaliseSDK.setLocale(targetConstants.currentLocale.language, targetConstants.currentLocale.country)
        LokaliseSDK.updateTranslations()
    }
}

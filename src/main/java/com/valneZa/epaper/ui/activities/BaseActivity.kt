/*
 * Sets up app-wide managers for every activity from the application component, because the
 * activity's own injection is not ready yet. Before the base context attaches, it applies the
 * chosen language and wraps the result with the Lokalise wrapper. It reports this activity to the
 * context provider on create, resume and destroy. It keeps a resumed flag, and on each resume it
 * logs a screen view if a subclass has set a screen name.
 */
package com.valneZa.epaper.ui.activities

import android.content.Context
import android.os.Bundle
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.domain.analytics.BaseStatisticsManager
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.domain.language.LanguageManager
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider
import com.valneZa.epaper.misc.ui.lokalise.CustomLokaliseContextWrapper
import dagger.android.support.DaggerAppCompatActivity

open class BaseActivity: DaggerAppCompatActivity() {

    // From the app component, which exists before any activity attaches (application is still null
    // in attachBaseContext, so EPApplication.get() is used).
    private val firebaseStatisticsManagerInitializer = lazy { EPApplication.get().appComponent.firebaseStatisticsManager }
    private val baseStatisticsManagerInitializer = lazy { EPApplication.get().appComponent.baseStatisticsManager }
    private val languageManagerInitializer = lazy { EPApplication.get().appComponent.languageManager }
    private val activityContextProviderInitializer = lazy { EPApplication.get().appComponent.activityContextProvider }

    /**
     * Each public property reads a private Lazy, so the component is first touched when the
     * property is first used.
     */
    val firebaseStatisticsManager: FirebaseStatisticsManager by lazy { firebaseStatisticsManagerInitializer.value }
    val baseStatisticsManager: BaseStatisticsManager by lazy { baseStatisticsManagerInitializer.value }
    val languageManager: LanguageManager by lazy { languageManagerInitializer.value }

    private val activityContextProvider: ActivityContextProvider by lazy{ activityContextProviderInitializer.value }

    /**
     * An empty value turns off screen-view tracking, and subclasses override it with their own
     * name.
     */
    open var screenName = ""
    /**
     * This is set before super.onCreate and again on resume, so it reads true from creation until
     * the first pause.
     */
    var isActivityResumed = false

    private fun trackScreenView() {
        if(screenName.isNotEmpty())
            firebaseStatisticsManager.screenView(screenName)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The language is applied to the incoming context first, and that localized context is
        // then wrapped.
        super.attachBaseContext(CustomLokaliseContextWrapper.wrap( languageManager.setAppLanguage(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider gets this activity before super.onCreate, which is also before any
        // subclass's injected fields exist.
        activityContextProvider.onCreate(this)
        isActivityResumed = true
        baseStatisticsManager.onActivityCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityContextProvider.onDestroy(this)
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
    }

    override fun onResume() {
        super.onResume()
        isActivityResumed = true
        activityContextProvider.onResume(this)
        // This runs after the provider has been updated, so analytics always sees the current
        // activity.
        trackScreenView()
    }
}

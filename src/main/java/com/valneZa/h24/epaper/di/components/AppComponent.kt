/*
 * Root Dagger component. Its modules feed one @Singleton graph, and the activity subcomponents
 * from ActivityBuilder hang off it. Besides member injection, it exposes a few singletons as
 * properties for code that is not injected. It also offers explicit inject methods for
 * ListViewDialogFragment, Toolbar, ArchiveDateSwitcher and EPaperFirebaseMessagingService.
 */
package com.valneZa.h24.epaper.di.components

import android.app.Application
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.di.modules.app.FilesModule
import com.valneZa.epaper.di.modules.app.PreferenceModule
import com.valneZa.epaper.domain.analytics.BaseStatisticsManager
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.domain.firebase.EPaperFirebaseMessagingService
import com.valneZa.epaper.domain.language.LanguageManager
import com.valneZa.epaper.misc.preferences.CustomPreferences
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider
import com.valneZa.epaper.ui.customElements.ArchiveDateSwitcher
import com.valneZa.epaper.ui.customElements.Toolbar
import com.valneZa.epaper.ui.fragments.ListViewDialogFragment
import com.valneZa.h24.epaper.di.modules.AppModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    AppModule::class,
    FilesModule::class,
    PreferenceModule::class,
    ActivityBuilder::class
])
interface AppComponent : AndroidInjector<DaggerApplication> {

    val activityContextProvider: ActivityContextProvider

    val baseStatisticsManager: BaseStatisticsManager

    val customPreferences: CustomPreferences

    val firebaseStatisticsManager: FirebaseStatisticsManager

    val languageManager: LanguageManager

    /**
     * Named injectTo so an EPApplication does not resolve to inject(DaggerApplication), which sets
     * only the base members.
     */
    fun injectTo(application: EPApplication)

    /**
     * These targets are not activities covered by ActivityBuilder, so each one must get the
     * component and call its own inject method before using injected fields.
     */
    fun inject(fragment: ListViewDialogFragment)

    fun inject(toolbar: Toolbar)

    fun inject(archiveDateSwitcher: ArchiveDateSwitcher)

    fun inject(service: EPaperFirebaseMessagingService)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}

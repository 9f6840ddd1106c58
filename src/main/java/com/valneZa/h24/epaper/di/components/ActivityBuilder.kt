/*
 * Dagger module that gives each activity its own subcomponent for dagger-android. Each method
 * names one activity, and its @ContributesAndroidInjector makes that activity injectable through
 * AndroidInjection with the listed modules installed only there. @ActivityScope ties scoped
 * bindings to a single activity instance, so a new activity instance gets new ones. AppComponent
 * lists this module, which is how the activity injectors reach the app-wide graph.
 */
package com.valneZa.h24.epaper.di.components

import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.di.modules.ArchiveActivityModule
import com.valneZa.epaper.di.modules.ContactActivityModule
import com.valneZa.epaper.di.modules.DemoActivityModule
import com.valneZa.epaper.di.modules.PDFDetailsActivityModule
import com.valneZa.epaper.di.modules.PurchaseActivityModule
import com.valneZa.epaper.di.modules.RegisterActivityModule
import com.valneZa.epaper.di.modules.SettingsActivityModule
import com.valneZa.epaper.di.modules.SimpleWebViewActivityModule
import com.valneZa.epaper.ui.activities.ArchiveActivity
import com.valneZa.epaper.ui.activities.ContactActivity
import com.valneZa.epaper.ui.activities.DemoActivity
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.PDFViewActivity
import com.valneZa.epaper.ui.activities.PurchaseActivity
import com.valneZa.epaper.ui.activities.RegisterActivity
import com.valneZa.epaper.ui.activities.SettingsActivity
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity
import com.valneZa.epaper.ui.activities.SplashActivity
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity
import com.valneZa.h24.epaper.di.modules.MainActivityModule
import com.valneZa.h24.epaper.di.modules.WebActivityModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One activity subcomponent per function; the generated ActivityBuilder_Bind*$app_zURelease modules
 * hold them (Dagger includes them implicitly).
 */
@Module
abstract class ActivityBuilder {

    /**
     * MainActivityModule comes from the h24 package, unlike most of the others, and binds Activity
     * to this MainActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [MainActivityModule::class])
    internal abstract fun bindMainActivity(): MainActivity

    /**
     * No module of its own, so anything SplashActivity injects must come from the app-level
     * modules.
     */
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun bindSplashActivity(): SplashActivity

    /**
     * The method name only labels the binding; injection is keyed by the returned PDFViewActivity
     * class.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PDFDetailsActivityModule::class])
    internal abstract fun bindRadeePDFViewActivity(): PDFViewActivity

    /**
     * WebActivityModule binds Activity to the WebPageDetailsActivity being injected.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [WebActivityModule::class])
    internal abstract fun bindWebPageDetailsActivity(): WebPageDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ContactActivityModule::class])
    internal abstract fun bindContactActivity(): ContactActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [SettingsActivityModule::class])
    internal abstract fun bindSettingsActivity(): SettingsActivity

    /**
     * SimpleWebViewActivity is separate from WebPageDetailsActivity, and each has its own
     * subcomponent and module.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SimpleWebViewActivityModule::class])
    internal abstract fun bindWebViewActivity(): SimpleWebViewActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ArchiveActivityModule::class])
    internal abstract fun bindArchiveActivity(): ArchiveActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PurchaseActivityModule::class])
    internal abstract fun bindPurchaseActivity(): PurchaseActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [RegisterActivityModule::class])
    internal abstract fun bindRegisterActivity(): RegisterActivity

    /**
     * A new activity needs a method like these. Without one, AndroidInjection.inject fails at
     * runtime because no injector factory is bound for its class.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [DemoActivityModule::class])
    internal abstract fun bindDemoActivity(): DemoActivity
}

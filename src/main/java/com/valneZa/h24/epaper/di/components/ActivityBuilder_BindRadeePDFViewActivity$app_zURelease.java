/*
 * Registers PDFViewActivity for injection, with PDFDetailsActivityModule supplying the
 * subcomponent's own bindings. The dispatching injector looks up the activity's class in the
 * multibound map and asks the Builder bound below for a new subcomponent.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.PDFDetailsActivityModule;
import com.valneZa.epaper.ui.activities.PDFViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindRadeePDFViewActivity$app_zURelease.PDFViewActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRadeePDFViewActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { PDFDetailsActivityModule.class })
    public interface PDFViewActivitySubcomponent extends AndroidInjector<PDFViewActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PDFViewActivity> {}
    }

    private ActivityBuilder_BindRadeePDFViewActivity$app_zURelease() {}

    /**
     * Binding the Builder as a Factory under PDFViewActivity.class is what makes that lookup
     * succeed; without this entry, injecting the activity throws because no factory is found.
     */
    @Binds
    @IntoMap
    @ActivityKey(PDFViewActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PDFViewActivitySubcomponent.Builder builder);
}

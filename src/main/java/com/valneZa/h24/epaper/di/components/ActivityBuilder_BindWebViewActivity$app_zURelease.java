/*
 * Registers SimpleWebViewActivity with dagger-android. This module declares the subcomponent and
 * maps the activity's class to its Builder, so each injection creates a subcomponent from
 * SimpleWebViewActivityModule and the parent graph.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.SimpleWebViewActivityModule;
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindWebViewActivity$app_zURelease.SimpleWebViewActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWebViewActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { SimpleWebViewActivityModule.class })
    public interface SimpleWebViewActivitySubcomponent extends AndroidInjector<SimpleWebViewActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SimpleWebViewActivity> {}
    }

    /**
     * Dagger reads only the annotations and the abstract method here and never needs an instance.
     */
    private ActivityBuilder_BindWebViewActivity$app_zURelease() {}

    @Binds
    @IntoMap
    @ActivityKey(SimpleWebViewActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SimpleWebViewActivitySubcomponent.Builder builder);
}

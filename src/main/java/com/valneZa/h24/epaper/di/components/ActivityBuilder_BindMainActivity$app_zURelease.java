/*
 * Module for MainActivity, built like the contact one. Its subcomponent installs
 * MainActivityModule, and @Binds @IntoMap adds the subcomponent's builder as the
 * AndroidInjector.Factory keyed by MainActivity.class.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.h24.epaper.di.modules.MainActivityModule;
import com.valneZa.epaper.ui.activities.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMainActivity$app_zURelease.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { MainActivityModule.class })
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }

    private ActivityBuilder_BindMainActivity$app_zURelease() {}

    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);
}

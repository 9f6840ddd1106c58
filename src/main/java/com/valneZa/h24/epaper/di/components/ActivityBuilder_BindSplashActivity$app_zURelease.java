/*
 * Registers SplashActivity for dagger-android injection through a class-keyed map entry that
 * points at the Builder of its subcomponent.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.ui.activities.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSplashActivity$app_zURelease.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity$app_zURelease {

    /**
     * No modules are listed, so this subcomponent can only supply what the parent graph offers
     * plus the seeded SplashActivity.
     */
    @ActivityScope
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
    }

    private ActivityBuilder_BindSplashActivity$app_zURelease() {}

    /**
     * Builder is usable as the Factory value because AndroidInjector.Builder implements that
     * interface.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);
}

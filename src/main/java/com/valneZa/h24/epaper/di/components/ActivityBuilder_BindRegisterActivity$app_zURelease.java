/*
 * Connects RegisterActivity to dagger-android. Each injection gets its own subcomponent, built
 * from RegisterActivityModule and the parent graph and reached through a map entry keyed by the
 * activity's class.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.RegisterActivityModule;
import com.valneZa.epaper.ui.activities.RegisterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindRegisterActivity$app_zURelease.RegisterActivitySubcomponent.class)
public abstract class ActivityBuilder_BindRegisterActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { RegisterActivityModule.class })
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
    }

    private ActivityBuilder_BindRegisterActivity$app_zURelease() {}

    /**
     * A key may appear only once in the map, and Dagger rejects duplicates at compile time.
     */
    @Binds
    @IntoMap
    @ActivityKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Builder builder);
}

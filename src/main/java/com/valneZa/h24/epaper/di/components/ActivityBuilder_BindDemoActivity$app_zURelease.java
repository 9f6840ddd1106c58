/*
 * Maps DemoActivity to an injector factory so dagger-android can inject it. The dispatching
 * injector finds the Builder below by the activity's class and creates a subcomponent carrying
 * DemoActivityModule for that one activity.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.DemoActivityModule;
import com.valneZa.epaper.ui.activities.DemoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDemoActivity$app_zURelease.DemoActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDemoActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { DemoActivityModule.class })
    public interface DemoActivitySubcomponent extends AndroidInjector<DemoActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DemoActivity> {}
    }

    private ActivityBuilder_BindDemoActivity$app_zURelease() {}

    /**
     * The Builder can serve as the map value because AndroidInjector.Builder implements
     * AndroidInjector.Factory; keys must be unique across the map.
     */
    @Binds
    @IntoMap
    @ActivityKey(DemoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DemoActivitySubcomponent.Builder builder);
}

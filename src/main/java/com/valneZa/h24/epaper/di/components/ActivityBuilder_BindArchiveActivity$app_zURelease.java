/*
 * Registers ArchiveActivity with dagger-android. The Builder bound below goes into the map that
 * the dispatching injector searches by activity class, and each injection builds a new
 * subcomponent holding ArchiveActivityModule's bindings.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.ArchiveActivityModule;
import com.valneZa.epaper.ui.activities.ArchiveActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindArchiveActivity$app_zURelease.ArchiveActivitySubcomponent.class)
public abstract class ActivityBuilder_BindArchiveActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { ArchiveActivityModule.class })
    public interface ArchiveActivitySubcomponent extends AndroidInjector<ArchiveActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ArchiveActivity> {}
    }

    private ActivityBuilder_BindArchiveActivity$app_zURelease() {}

    @Binds
    @IntoMap
    @ActivityKey(ArchiveActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ArchiveActivitySubcomponent.Builder builder);
}

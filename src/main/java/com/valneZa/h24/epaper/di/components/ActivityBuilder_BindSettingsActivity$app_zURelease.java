/*
 * Makes SettingsActivity injectable through dagger-android. The class-keyed map entry below yields
 * the Builder, which creates a subcomponent with SettingsActivityModule for each injection.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.SettingsActivityModule;
import com.valneZa.epaper.ui.activities.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSettingsActivity$app_zURelease.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { SettingsActivityModule.class })
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

        // Extending AndroidInjector.Builder lets Dagger take the activity instance as a seed and
        // then build the subcomponent, which is why this type can serve as the map's Factory.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
    }

    private ActivityBuilder_BindSettingsActivity$app_zURelease() {}

    @Binds
    @IntoMap
    @ActivityKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);
}

/*
 * Module that declares the ContactActivity subcomponent, with ContactActivityModule installed, and
 * adds its builder to the activity injector map under ContactActivity.class. When a
 * ContactActivity is injected, the dispatching injector finds this entry and builds one
 * subcomponent for that activity instance.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.ContactActivityModule;
import com.valneZa.epaper.ui.activities.ContactActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindContactActivity$app_zURelease.ContactActivitySubcomponent.class)
public abstract class ActivityBuilder_BindContactActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { ContactActivityModule.class })
    public interface ContactActivitySubcomponent extends AndroidInjector<ContactActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ContactActivity> {}
    }

    /**
     * Private constructor: the class is only read as a module declaration and is never
     * instantiated.
     */
    private ActivityBuilder_BindContactActivity$app_zURelease() {}

    @Binds
    @IntoMap
    @ActivityKey(ContactActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ContactActivitySubcomponent.Builder builder);
}

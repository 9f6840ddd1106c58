/*
 * Wires PurchaseActivity into dagger-android injection. Its class is the map key and the
 * subcomponent Builder is the value, so each injection of a PurchaseActivity builds a new
 * subcomponent from PurchaseActivityModule plus the parent graph.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.di.modules.PurchaseActivityModule;
import com.valneZa.epaper.ui.activities.PurchaseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPurchaseActivity$app_zURelease.PurchaseActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPurchaseActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { PurchaseActivityModule.class })
    public interface PurchaseActivitySubcomponent extends AndroidInjector<PurchaseActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PurchaseActivity> {}
    }

    /**
     * Dagger uses only this module's annotations and abstract method, never an instance of it.
     */
    private ActivityBuilder_BindPurchaseActivity$app_zURelease() {}

    @Binds
    @IntoMap
    @ActivityKey(PurchaseActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PurchaseActivitySubcomponent.Builder builder);
}

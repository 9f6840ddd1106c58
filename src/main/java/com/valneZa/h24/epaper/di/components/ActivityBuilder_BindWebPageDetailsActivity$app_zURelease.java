/*
 * Makes WebPageDetailsActivity injectable by dagger-android. The dispatching injector uses the
 * activity's class to find the Builder bound below, which builds a subcomponent holding
 * WebActivityModule's bindings for that activity alone.
 */
package com.valneZa.h24.epaper.di.components;

import android.app.Activity;

import ch.tcs.android.di.scope.ActivityScope;

import com.valneZa.epaper.ui.activities.WebPageDetailsActivity;
import com.valneZa.h24.epaper.di.modules.WebActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindWebPageDetailsActivity$app_zURelease.WebPageDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWebPageDetailsActivity$app_zURelease {

    @ActivityScope
    @Subcomponent(modules = { WebActivityModule.class })
    public interface WebPageDetailsActivitySubcomponent
            extends AndroidInjector<WebPageDetailsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WebPageDetailsActivity> {}
    }

    private ActivityBuilder_BindWebPageDetailsActivity$app_zURelease() {}

    /**
     * Only one factory may be bound per activity key, and a duplicate breaks the build.
     */
    @Binds
    @IntoMap
    @ActivityKey(WebPageDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(WebPageDetailsActivitySubcomponent.Builder builder);
}

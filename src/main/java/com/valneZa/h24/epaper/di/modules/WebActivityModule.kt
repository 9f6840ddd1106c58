/*
 * Module for WebPageDetailsActivity's subcomponent: provideContactActivity binds Activity to the
 * WebPageDetailsActivity being injected.
 */
package com.valneZa.h24.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity
import dagger.Module
import dagger.Provides

@Module
class WebActivityModule {

    @ActivityScope
    @Provides
    fun provideContactActivity(activity: WebPageDetailsActivity): Activity = activity
}

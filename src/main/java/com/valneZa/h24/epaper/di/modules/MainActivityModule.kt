/*
 * Module for MainActivity's subcomponent: binds Activity to the MainActivity being injected, one
 * binding per activity instance.
 */
package com.valneZa.h24.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.MainActivity
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {

    @ActivityScope
    @Provides
    fun provideActivity(activity: MainActivity): Activity = activity
}

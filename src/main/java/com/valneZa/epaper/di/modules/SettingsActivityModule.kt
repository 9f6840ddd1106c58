/*
 * Dagger module exposing the injected SettingsActivity as a plain Activity, one instance per
 * activity scope.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.SettingsActivity
import dagger.Module
import dagger.Provides

@Module
class SettingsActivityModule {

    @ActivityScope
    @Provides
    fun provideActivity(activity: SettingsActivity): Activity = activity
}

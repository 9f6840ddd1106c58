/*
 * Dagger module exposing the injected ArchiveActivity as a plain Activity, one instance per
 * activity scope.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.ArchiveActivity
import dagger.Module
import dagger.Provides

@Module
class ArchiveActivityModule {

    @ActivityScope
    @Provides
    fun provideActivity(activity: ArchiveActivity): Activity = activity
}

/*
 * Dagger module exposing the injected DemoActivity as a plain Activity, one instance per activity
 * scope.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.DemoActivity
import dagger.Module
import dagger.Provides

@Module
class DemoActivityModule {

    @ActivityScope
    @Provides
    fun provideActivity(activity: DemoActivity): Activity = activity
}

/*
 * Dagger module exposing the injected SimpleWebViewActivity as a plain Activity, one instance per
 * activity scope.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.SimpleWebViewActivity
import dagger.Module
import dagger.Provides

@Module
class SimpleWebViewActivityModule {

    @ActivityScope
    @Provides
    fun provideActivity(activity: SimpleWebViewActivity): Activity = activity
}

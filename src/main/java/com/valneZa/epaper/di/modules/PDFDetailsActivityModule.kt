/*
 * Dagger module exposing the injected PDFViewActivity as a plain Activity, one instance per
 * activity scope.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.PDFViewActivity
import dagger.Module
import dagger.Provides

@Module
class PDFDetailsActivityModule {

    @ActivityScope
    @Provides
    fun provideActivity(activity: PDFViewActivity): Activity = activity
}

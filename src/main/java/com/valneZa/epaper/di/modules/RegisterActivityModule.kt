/*
 * Dagger module exposing the injected RegisterActivity as a plain Activity, one instance per
 * activity scope.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.RegisterActivity
import dagger.Module
import dagger.Provides

@Module
class RegisterActivityModule {

    @ActivityScope
    @Provides
    fun provideRegisterActivity(activity: RegisterActivity): Activity = activity
}

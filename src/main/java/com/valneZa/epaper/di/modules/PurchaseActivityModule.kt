/*
 * Dagger module exposing the injected PurchaseActivity as a plain Activity, one instance per
 * activity scope.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.PurchaseActivity
import dagger.Module
import dagger.Provides

@Module
class PurchaseActivityModule {

    @ActivityScope
    @Provides
    fun providePurchaseActivity(activity: PurchaseActivity): Activity = activity
}

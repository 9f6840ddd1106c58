/*
 * Dagger module that hands the injected ContactActivity to anything asking for a plain Activity.
 */
package com.valneZa.epaper.di.modules

import android.app.Activity
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.ui.activities.ContactActivity
import dagger.Module
import dagger.Provides

@Module
class ContactActivityModule {

    /**
     * The binding lives only as long as the activity scope.
     */
    @ActivityScope
    @Provides
    fun provideContactActivity(contactActivity: ContactActivity): Activity {
        return contactActivity
    }

}

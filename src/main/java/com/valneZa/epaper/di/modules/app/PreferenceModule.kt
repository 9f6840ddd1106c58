/*
 * Dagger module that supplies the app's separate SharedPreferences stores, each under its own
 * qualifier so that every injection site gets the intended store. The PrivateAppPreference store
 * is a SecurePreferences wrapper, while the others are plain private-mode files named by
 * EPConstants. No provider here is scoped, so each injection runs its factory again;
 * Context.getSharedPreferences returns the same cached instance per file name, so those stores
 * share state across injections.
 */
package com.valneZa.epaper.di.modules.app

import android.content.Context
import android.content.SharedPreferences
import com.valneZa.epaper.config.EPConstants
import com.valneZa.epaper.di.qualifiers.CustomAppPreference
import com.valneZa.epaper.di.qualifiers.FirebaseAlertAppPreference
import com.valneZa.epaper.di.qualifiers.FuWAppPreference
import com.valneZa.epaper.di.qualifiers.PaywallAppPreference
import com.valneZa.epaper.di.qualifiers.PrivateAppPreference
import com.valneZa.epaper.di.qualifiers.PushTokenPreference
import com.valneZa.epaper.domain.inapp.preferences.SecurePreferences
import dagger.Module
import dagger.Provides

@Module
open class PreferenceModule {

    @Provides
    @PrivateAppPreference
    internal fun providePrivateAppPreference(context: Context): SharedPreferences {
        // Unlike the other stores, this one is built from the Context as a new SecurePreferences
        // object on every injection.
        val prefs = SecurePreferences(context)

        return prefs
    }

    @Provides
    @PushTokenPreference
    internal fun providePushTokenPreference(context: Context): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app.
        val prefs = context.getSharedPreferences(
            EPConstants.PUSH_TOKEN_PREFERENCE,
            Context.MODE_PRIVATE
        )

        return prefs
    }

    @Provides
    @CustomAppPreference
    internal fun provideCustomAppSharedPreference(context: Context): SharedPreferences {
        val prefs = context.getSharedPreferences(
            EPConstants.CUSTOM_PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )

        return prefs
    }

    @Provides
    @FirebaseAlertAppPreference
    internal fun provideFirebaseAlertAppPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            EPConstants.FIREBASE_CUSTOM_ALERT_PREFERENCE,
            Context.MODE_PRIVATE
        )
    }

    @Provides
    @PaywallAppPreference
    internal fun providePaywallAppPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            EPConstants.PAYWALL_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    @Provides
    @FuWAppPreference
    internal fun provideFuWPreference(context: Context): SharedPreferences {
        // The name constant alone decides which file backs each qualifier, so two qualifiers that
        // share a name would share data.
        return context.getSharedPreferences(
            EPConstants.FUW_PREFERENCE,
            Context.MODE_PRIVATE
        )
    }

}

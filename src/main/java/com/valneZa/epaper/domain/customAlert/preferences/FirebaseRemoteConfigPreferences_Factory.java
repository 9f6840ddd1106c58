/*
 * Supplies FirebaseRemoteConfigPreferences built around a SharedPreferences taken from a provider.
 * get() delegates to provideInstance, which resolves the provider at that moment, so each call
 * yields a new wrapper. newFirebaseRemoteConfigPreferences skips the provider when a
 * SharedPreferences is already at hand.
 */
package com.valneZa.epaper.domain.customAlert.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteConfigPreferences_Factory implements Factory<FirebaseRemoteConfigPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  public FirebaseRemoteConfigPreferences_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static FirebaseRemoteConfigPreferences_Factory create(
      Provider<SharedPreferences> preferenceProvider) {
    return new FirebaseRemoteConfigPreferences_Factory(preferenceProvider);
  }

  public static FirebaseRemoteConfigPreferences newFirebaseRemoteConfigPreferences(
      SharedPreferences preference) {
    return new FirebaseRemoteConfigPreferences(preference);
  }

  public static FirebaseRemoteConfigPreferences provideInstance(
      Provider<SharedPreferences> preferenceProvider) {
    // The SharedPreferences is fetched on every call rather than once when the factory is built.
    return new FirebaseRemoteConfigPreferences(preferenceProvider.get());
  }

  @Override
  public FirebaseRemoteConfigPreferences get() {
    return provideInstance(preferenceProvider);
  }
}

/*
 * Dagger Factory for EditionPassChecker. Each get() passes the SharedPreferences its provider
 * returns at that moment to a new checker, and the static helpers do the same for callers that
 * hold a provider or a ready instance. No checker is kept.
 */
package com.valneZa.epaper.domain.inapp.billing;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionPassChecker_Factory implements Factory<EditionPassChecker> {
  private final Provider<SharedPreferences> preferencesProvider;

  public EditionPassChecker_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static EditionPassChecker_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new EditionPassChecker_Factory(preferencesProvider);
  }

  public static EditionPassChecker newEditionPassChecker(SharedPreferences preferences) {
    return new EditionPassChecker(preferences);
  }

  public static EditionPassChecker provideInstance(Provider<SharedPreferences> preferencesProvider) {
    return new EditionPassChecker(preferencesProvider.get());
  }

  @Override
  public EditionPassChecker get() {
    return provideInstance(preferencesProvider);
  }
}

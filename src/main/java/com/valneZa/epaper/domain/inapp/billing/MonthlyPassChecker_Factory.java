/*
 * Dagger Factory for MonthlyPassChecker, built the same way as the edition checker's. get()
 * delegates to provideInstance, which reads the SharedPreferences provider once and builds a new
 * checker.
 */
package com.valneZa.epaper.domain.inapp.billing;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyPassChecker_Factory implements Factory<MonthlyPassChecker> {
  private final Provider<SharedPreferences> preferencesProvider;

  public MonthlyPassChecker_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MonthlyPassChecker_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new MonthlyPassChecker_Factory(preferencesProvider);
  }

  public static MonthlyPassChecker newMonthlyPassChecker(SharedPreferences preferences) {
    return new MonthlyPassChecker(preferences);
  }

  /**
   * Builds a fresh checker on every call. Nothing here caches it, so any scoping is up to the code
   * that calls get().
   */
  public static MonthlyPassChecker provideInstance(Provider<SharedPreferences> preferencesProvider) {
    return new MonthlyPassChecker(preferencesProvider.get());
  }

  @Override
  public MonthlyPassChecker get() {
    return provideInstance(preferencesProvider);
  }
}

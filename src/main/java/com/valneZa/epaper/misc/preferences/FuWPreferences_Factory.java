/*
 * Supplies FuWPreferences objects to Dagger, each constructed around the SharedPreferences that
 * the stored provider returns at that moment. create wraps a provider, get delegates to
 * provideInstance, and newFuWPreferences accepts an existing SharedPreferences.
 */
package com.valneZa.epaper.misc.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuWPreferences_Factory implements Factory<FuWPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  public FuWPreferences_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public FuWPreferences get() {
    return provideInstance(preferenceProvider);
  }

  public static FuWPreferences provideInstance(Provider<SharedPreferences> preferenceProvider) {
    // Every call constructs a fresh FuWPreferences, and whether these share one SharedPreferences
    // depends only on the provider.
    return new FuWPreferences(preferenceProvider.get());
  }

  public static FuWPreferences_Factory create(Provider<SharedPreferences> preferenceProvider) {
    return new FuWPreferences_Factory(preferenceProvider);
  }

  /** Proxies {@link FuWPreferences#FuWPreferences(SharedPreferences)}. */
  public static FuWPreferences newFuWPreferences(SharedPreferences preferences) {
    return new FuWPreferences(preferences);
  }
}

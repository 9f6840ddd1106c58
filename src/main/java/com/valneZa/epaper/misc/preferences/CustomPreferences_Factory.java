/*
 * Produces CustomPreferences objects for Dagger by wrapping the SharedPreferences that the stored
 * provider returns. Each get() builds a new wrapper through provideInstance. newCustomPreferences
 * takes a SharedPreferences directly and never touches a provider.
 */
package com.valneZa.epaper.misc.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomPreferences_Factory implements Factory<CustomPreferences> {
  /**
   * The constructor only stores this provider, so the SharedPreferences lookup waits until an
   * instance is actually built.
   */
  private final Provider<SharedPreferences> preferenceProvider;

  public CustomPreferences_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CustomPreferences get() {
    return provideInstance(preferenceProvider);
  }

  public static CustomPreferences provideInstance(Provider<SharedPreferences> preferenceProvider) {
    return new CustomPreferences(preferenceProvider.get());
  }

  public static CustomPreferences_Factory create(Provider<SharedPreferences> preferenceProvider) {
    return new CustomPreferences_Factory(preferenceProvider);
  }

  /** Proxies {@link CustomPreferences#CustomPreferences(SharedPreferences)}. */
  public static CustomPreferences newCustomPreferences(SharedPreferences preferences) {
    return new CustomPreferences(preferences);
  }
}

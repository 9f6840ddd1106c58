/*
 * Supplies PushPreferences objects to Dagger, each wrapping the SharedPreferences that the stored
 * provider returns when it is built. get() delegates to provideInstance, create wraps a provider,
 * and newPushPreferences builds one from a SharedPreferences the caller supplies.
 */
package com.valneZa.epaper.misc.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPreferences_Factory implements Factory<PushPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  public PushPreferences_Factory(Provider<SharedPreferences> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public PushPreferences get() {
    return provideInstance(preferenceProvider);
  }

  public static PushPreferences provideInstance(Provider<SharedPreferences> preferenceProvider) {
    // The provider is asked on each call and a new PushPreferences is constructed every time, so
    // nothing is shared here.
    return new PushPreferences(preferenceProvider.get());
  }

  public static PushPreferences_Factory create(Provider<SharedPreferences> preferenceProvider) {
    return new PushPreferences_Factory(preferenceProvider);
  }

  /** Proxies {@link PushPreferences#PushPreferences(SharedPreferences)}. */
  public static PushPreferences newPushPreferences(SharedPreferences preferences) {
    return new PushPreferences(preferences);
  }
}

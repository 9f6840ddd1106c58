/*
 * Builds PaywallPreferences objects for Dagger from two dependencies, a SharedPreferences and an
 * ObjectToStringConverter, each drawn from its own provider. get() passes both stored providers to
 * provideInstance, which asks each for a value and calls the two-argument constructor.
 * newPaywallPreferences does the same with values the caller already holds.
 */
package com.valneZa.epaper.misc.preferences;

import android.content.SharedPreferences;

import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallPreferences_Factory implements Factory<PaywallPreferences> {
  private final Provider<SharedPreferences> preferenceProvider;

  /**
   * This second provider is held alongside the preferences provider, and both are read only when
   * an instance is built.
   */
  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public PaywallPreferences_Factory(
      Provider<SharedPreferences> preferenceProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.preferenceProvider = preferenceProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public PaywallPreferences get() {
    return provideInstance(preferenceProvider, objectToStringConverterProvider);
  }

  public static PaywallPreferences provideInstance(
      Provider<SharedPreferences> preferenceProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    // Java evaluates arguments from left to right, so the preferences provider is asked before the
    // converter provider. A new PaywallPreferences results from every call.
    return new PaywallPreferences(preferenceProvider.get(), objectToStringConverterProvider.get());
  }

  public static PaywallPreferences_Factory create(
      Provider<SharedPreferences> preferenceProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new PaywallPreferences_Factory(preferenceProvider, objectToStringConverterProvider);
  }

  /**
   * Proxies {@link PaywallPreferences#PaywallPreferences(SharedPreferences,
   * ObjectToStringConverter)}.
   */
  public static PaywallPreferences newPaywallPreferences(
      SharedPreferences preferences, ObjectToStringConverter objectToStringConverter) {
    // Bypasses both providers, so no lookup happens here, and the caller is responsible for
    // passing the two dependencies.
    return new PaywallPreferences(preferences, objectToStringConverter);
  }
}

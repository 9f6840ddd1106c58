/*
 * Builds RegionProvider objects for Dagger from a single CustomPreferences provider, which get
 * resolves on every call through provideInstance. newRegionProvider builds the same object from a
 * preferences instance the caller already has.
 */
package com.valneZa.epaper.domain;

import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionProvider_Factory implements Factory<RegionProvider> {
  private final Provider<CustomPreferences> customAppPreferenceProvider;

  public RegionProvider_Factory(Provider<CustomPreferences> customAppPreferenceProvider) {
    this.customAppPreferenceProvider = customAppPreferenceProvider;
  }

  public static RegionProvider_Factory create(
      Provider<CustomPreferences> customAppPreferenceProvider) {
    return new RegionProvider_Factory(customAppPreferenceProvider);
  }

  public static RegionProvider newRegionProvider(CustomPreferences customAppPreference) {
    return new RegionProvider(customAppPreference);
  }

  public static RegionProvider provideInstance(
      Provider<CustomPreferences> customAppPreferenceProvider) {
    // The preferences provider is consulted once per RegionProvider. Whether the same
    // CustomPreferences comes back each time depends on that provider, not on this factory.
    return new RegionProvider(customAppPreferenceProvider.get());
  }

  @Override
  public RegionProvider get() {
    return provideInstance(customAppPreferenceProvider);
  }
}

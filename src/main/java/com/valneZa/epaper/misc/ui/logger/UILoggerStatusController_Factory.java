/*
 * Dagger Factory that builds a UILoggerStatusController from an Alvi and a CustomPreferences.
 * get(), provideInstance and newUILoggerStatusController each construct a new controller. The
 * first two read both providers at call time, while the last takes ready instances.
 */
package com.valneZa.epaper.misc.ui.logger;

import com.melrefen.Alvi;
import com.valneZa.epaper.misc.preferences.CustomPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UILoggerStatusController_Factory implements Factory<UILoggerStatusController> {
  private final Provider<Alvi> alviProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  public UILoggerStatusController_Factory(
      Provider<Alvi> alviProvider, Provider<CustomPreferences> customPreferencesProvider) {
    this.alviProvider = alviProvider;
    this.customPreferencesProvider = customPreferencesProvider;
  }

  @Override
  public UILoggerStatusController get() {
    return provideInstance(alviProvider, customPreferencesProvider);
  }

  public static UILoggerStatusController_Factory create(
      Provider<Alvi> alviProvider, Provider<CustomPreferences> customPreferencesProvider) {
    return new UILoggerStatusController_Factory(alviProvider, customPreferencesProvider);
  }

  /**
   * Providers are read in constructor-argument order, Alvi first. If that provider throws,
   * CustomPreferences is never requested.
   */
  public static UILoggerStatusController provideInstance(
      Provider<Alvi> alviProvider, Provider<CustomPreferences> customPreferencesProvider) {
    return new UILoggerStatusController(alviProvider.get(), customPreferencesProvider.get());
  }

  /**
   * For callers that already hold both dependencies; no provider is touched.
   */
  public static UILoggerStatusController newUILoggerStatusController(
      Alvi alvi, CustomPreferences customPreferences) {
    return new UILoggerStatusController(alvi, customPreferences);
  }
}

/*
 * Builds CustomAlertsTracker objects for Dagger from four providers: a remote config manager, its
 * preferences, an application state controller and the alert dialog. The instance get() hands its
 * stored providers to the static provideInstance, which calls get() on each one and passes the
 * four results to the tracker constructor in that order. Nothing is cached here, so each get()
 * call constructs a new tracker and asks every provider again. The static create and
 * newCustomAlertsTracker offer the same construction without holding a factory, or with values
 * that are already resolved.
 */
package com.valneZa.epaper.domain.customAlert;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.customAlert.preferences.FirebaseRemoteConfigPreferences;
import com.valneZa.epaper.domain.customAlert.ui.FirebaseCustomAlertDialog;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomAlertsTracker_Factory implements Factory<CustomAlertsTracker> {
  /**
   * The providers are stored unresolved; none of them is queried until get() or provideInstance
   * runs.
   */
  private final Provider<FirebaseRemoteConfigManager> configManagerProvider;

  private final Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<FirebaseCustomAlertDialog> customAlertDialogProvider;

  public CustomAlertsTracker_Factory(Provider<FirebaseRemoteConfigManager> configManagerProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FirebaseCustomAlertDialog> customAlertDialogProvider) {
    // The constructor only assigns fields, so building the factory triggers no lookup of any
    // dependency.
    this.configManagerProvider = configManagerProvider;
    this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.customAlertDialogProvider = customAlertDialogProvider;
  }

  public static CustomAlertsTracker_Factory create(
      Provider<FirebaseRemoteConfigManager> configManagerProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FirebaseCustomAlertDialog> customAlertDialogProvider) {
    return new CustomAlertsTracker_Factory(configManagerProvider,
        firebaseRemoteConfigPreferencesProvider, applicationStateControllerProvider,
        customAlertDialogProvider);
  }

  /**
   * Takes ready objects instead of providers, so no provider lookup happens and the caller decides
   * which instances the tracker shares.
   */
  public static CustomAlertsTracker newCustomAlertsTracker(FirebaseRemoteConfigManager configManager,
      FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences,
      ApplicationStateController applicationStateController,
      FirebaseCustomAlertDialog customAlertDialog) {
    return new CustomAlertsTracker(configManager, firebaseRemoteConfigPreferences,
        applicationStateController, customAlertDialog);
  }

  public static CustomAlertsTracker provideInstance(
      Provider<FirebaseRemoteConfigManager> configManagerProvider,
      Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FirebaseCustomAlertDialog> customAlertDialogProvider) {
    // Providers are asked left to right, so if one of them throws, the later ones are never asked
    // and no tracker is created.
    return new CustomAlertsTracker(configManagerProvider.get(),
        firebaseRemoteConfigPreferencesProvider.get(), applicationStateControllerProvider.get(),
        customAlertDialogProvider.get());
  }

  @Override
  public CustomAlertsTracker get() {
    // No instance is kept between calls; two calls to get() give two separate trackers.
    return provideInstance(configManagerProvider, firebaseRemoteConfigPreferencesProvider, applicationStateControllerProvider, customAlertDialogProvider);
  }
}

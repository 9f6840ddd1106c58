/*
 * Builds PushManager objects for Dagger's object graph by keeping one Provider per constructor
 * dependency and resolving them on demand. The constructor and create only store the nine
 * providers, and nothing is resolved until get() runs. get() hands the providers to
 * provideInstance, which calls get() on each one and passes the results to PushManager's
 * constructor. newPushManager offers the same construction from values that are already resolved.
 */
package com.valneZa.epaper.domain.pushes;

import android.content.Context;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;
import com.valneZa.epaper.misc.preferences.PushPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  /**
   * Each field is set once at construction and read only when get() runs; the nine fields match
   * PushManager's constructor parameters one for one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider;

  private final Provider<PushRegistrationManager> pushRegistrationManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<PushPreferences> pushPreferenceProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  /**
   * Holds a Provider of FirebaseConfigValuesProvider, so calling get() on it yields the
   * FirebaseConfigValuesProvider instance itself, not another provider.
   */
  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  public PushManager_Factory(Provider<Context> contextProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider,
      Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    // Providers are stored without null checks, so a null provider only shows up later, as a
    // NullPointerException when get() dereferences it.
    this.contextProvider = contextProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.pushSubscriptionsManagerProvider = pushSubscriptionsManagerProvider;
    this.pushRegistrationManagerProvider = pushRegistrationManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.pushPreferenceProvider = pushPreferenceProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
  }

  @Override
  public PushManager get() {
    // Every call goes through provideInstance and so builds a fresh PushManager; this class keeps
    // no reference to earlier results.
    return provideInstance(contextProvider, pushTokenManagerProvider,
        pushSubscriptionsManagerProvider, pushRegistrationManagerProvider, targetConstantsProvider,
        pushPreferenceProvider, firebaseRemoteConfigManagerProvider, firebaseConfigValuesProvider,
        applicationStateControllerProvider);
  }

  /**
   * Static counterpart of the constructor: it takes the same providers in the same order and
   * returns a new factory without resolving any of them.
   */
  public static PushManager_Factory create(Provider<Context> contextProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider,
      Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new PushManager_Factory(contextProvider, pushTokenManagerProvider,
        pushSubscriptionsManagerProvider, pushRegistrationManagerProvider, targetConstantsProvider,
        pushPreferenceProvider, firebaseRemoteConfigManagerProvider, firebaseConfigValuesProvider,
        applicationStateControllerProvider);
  }

  public static PushManager newPushManager(Context context, PushTokenManager pushTokenManager,
      PushSubscriptionsManager pushSubscriptionsManager,
      PushRegistrationManager pushRegistrationManager, TargetConstants targetConstants,
      PushPreferences pushPreferences, FirebaseRemoteConfigManager firebaseRemoteConfigManager,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      ApplicationStateController applicationStateController) {
    // Arguments are passed by position, so when PushManager's constructor changes, both this call
    // and the one in provideInstance must follow its new order.
    return new PushManager(context, pushTokenManager, pushSubscriptionsManager,
        pushRegistrationManager, targetConstants, pushPreferences, firebaseRemoteConfigManager,
        firebaseConfigValuesProvider, applicationStateController);
  }

  public static PushManager provideInstance(Provider<Context> contextProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushSubscriptionsManager> pushSubscriptionsManagerProvider,
      Provider<PushRegistrationManager> pushRegistrationManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    // Java evaluates these get() calls left to right, so the context is resolved first and the
    // application state controller last. If any provider throws, the later ones are not called and
    // no PushManager is created.
    return new PushManager(contextProvider.get(), pushTokenManagerProvider.get(), pushSubscriptionsManagerProvider.get(), pushRegistrationManagerProvider.get(), targetConstantsProvider.get(), pushPreferenceProvider.get(), firebaseRemoteConfigManagerProvider.get(), firebaseConfigValuesProvider.get(), applicationStateControllerProvider.get());
  }
}

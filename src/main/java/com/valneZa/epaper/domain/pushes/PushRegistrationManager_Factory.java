/*
 * Builds PushRegistrationManager objects from three providers: an application context, a
 * PushTokenRegisterInteractor and PushPreferences. get() defers to provideInstance, which resolves
 * each provider once per call and passes the results to the constructor in that order.
 */
package com.valneZa.epaper.domain.pushes;

import android.content.Context;

import com.valneZa.epaper.data.network.interactors.PushTokenRegisterInteractor;
import com.valneZa.epaper.misc.preferences.PushPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationManager_Factory implements Factory<PushRegistrationManager> {
  /**
   * Although the field is named for an app context, whatever Context this provider returns goes
   * straight to the constructor.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<PushTokenRegisterInteractor> pushTokenRegisterInteractorProvider;

  private final Provider<PushPreferences> pushPreferenceProvider;

  public PushRegistrationManager_Factory(Provider<Context> appContextProvider,
      Provider<PushTokenRegisterInteractor> pushTokenRegisterInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    this.appContextProvider = appContextProvider;
    this.pushTokenRegisterInteractorProvider = pushTokenRegisterInteractorProvider;
    this.pushPreferenceProvider = pushPreferenceProvider;
  }

  @Override
  public PushRegistrationManager get() {
    // Each call yields a new PushRegistrationManager built from fresh provider lookups.
    return provideInstance(appContextProvider, pushTokenRegisterInteractorProvider, pushPreferenceProvider);
  }

  public static PushRegistrationManager_Factory create(
      Provider<Context> appContextProvider,
      Provider<PushTokenRegisterInteractor> pushTokenRegisterInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    // Only wraps the providers; none of them is resolved until get() is called on the returned
    // factory.
    return new PushRegistrationManager_Factory(appContextProvider, pushTokenRegisterInteractorProvider, pushPreferenceProvider);
  }

  public static PushRegistrationManager newPushRegistrationManager(Context appContext,
      PushTokenRegisterInteractor pushTokenRegisterInteractor,
      PushPreferences pushPreferences) {
    // Builds directly from dependencies that are already resolved, skipping the providers; the
    // argument order matches provideInstance.
    return new PushRegistrationManager(appContext, pushTokenRegisterInteractor, pushPreferences);
  }

  public static PushRegistrationManager provideInstance(Provider<Context> appContextProvider,
      Provider<PushTokenRegisterInteractor> pushTokenRegisterInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    // Providers resolve left to right, and an exception from one stops the later lookups and the
    // constructor call.
    return new PushRegistrationManager(appContextProvider.get(), pushTokenRegisterInteractorProvider.get(), pushPreferenceProvider.get());
  }
}

/*
 * Builds FirebaseRemoteConfigManager objects from the Firebase Remote Config client, an
 * ApplicationStateController and an ObjectToStringConverter, each held as a provider. get()
 * resolves all three through provideInstance and constructs a new manager on every call. This
 * manager type is the dependency that the edition date, load synchronizer and config values
 * factories in this package pull from their own providers. newFirebaseRemoteConfigManager builds
 * one from values that are already resolved.
 */
package com.valneZa.epaper.domain.firebase;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseRemoteConfigManager_Factory implements Factory<FirebaseRemoteConfigManager> {
  /**
   * FirebaseRemoteConfig is the Firebase SDK client type. This factory never creates it and only
   * passes on whatever the provider returns.
   */
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public FirebaseRemoteConfigManager_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  public static FirebaseRemoteConfigManager_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new FirebaseRemoteConfigManager_Factory(firebaseRemoteConfigProvider, applicationStateControllerProvider, objectToStringConverterProvider);
  }

  /**
   * The arguments go to the constructor unchanged and in the same order, with no provider
   * involved.
   */
  public static FirebaseRemoteConfigManager newFirebaseRemoteConfigManager(
      FirebaseRemoteConfig firebaseRemoteConfig, ApplicationStateController applicationStateController,
      ObjectToStringConverter objectToStringConverter) {
    return new FirebaseRemoteConfigManager(firebaseRemoteConfig, applicationStateController, objectToStringConverter);
  }

  public static FirebaseRemoteConfigManager provideInstance(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    // The three providers are resolved in parameter order. An exception from any of them leaves no
    // manager built and reaches the caller of get().
    return new FirebaseRemoteConfigManager(firebaseRemoteConfigProvider.get(), applicationStateControllerProvider.get(), objectToStringConverterProvider.get());
  }

  @Override
  public FirebaseRemoteConfigManager get() {
    return provideInstance(firebaseRemoteConfigProvider, applicationStateControllerProvider, objectToStringConverterProvider);
  }
}

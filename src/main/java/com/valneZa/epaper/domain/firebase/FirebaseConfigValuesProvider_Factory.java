/*
 * Builds FirebaseConfigValuesProvider objects that wrap one FirebaseRemoteConfigManager. get()
 * resolves the stored provider through provideInstance and constructs a new values provider on
 * each call. newFirebaseConfigValuesProvider skips the provider for callers that hold a manager
 * already.
 */
package com.valneZa.epaper.domain.firebase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseConfigValuesProvider_Factory implements Factory<FirebaseConfigValuesProvider> {
  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  public FirebaseConfigValuesProvider_Factory(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  public static FirebaseConfigValuesProvider_Factory create(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    return new FirebaseConfigValuesProvider_Factory(firebaseRemoteConfigManagerProvider);
  }

  public static FirebaseConfigValuesProvider newFirebaseConfigValuesProvider(
      FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
    return new FirebaseConfigValuesProvider(firebaseRemoteConfigManager);
  }

  public static FirebaseConfigValuesProvider provideInstance(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    // The provider is resolved on every call rather than once in the constructor, so each new
    // object receives whatever manager the provider supplies at that moment.
    return new FirebaseConfigValuesProvider(firebaseRemoteConfigManagerProvider.get());
  }

  @Override
  public FirebaseConfigValuesProvider get() {
    return provideInstance(firebaseRemoteConfigManagerProvider);
  }
}

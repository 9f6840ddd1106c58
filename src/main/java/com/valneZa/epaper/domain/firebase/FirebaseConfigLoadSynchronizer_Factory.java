/*
 * Builds FirebaseConfigLoadSynchronizer objects around a single FirebaseRemoteConfigManager
 * dependency. get() resolves the stored provider through provideInstance and constructs a new
 * synchronizer on every call. newFirebaseConfigLoadSynchronizer performs the same step for a
 * caller that already holds the manager.
 */
package com.valneZa.epaper.domain.firebase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseConfigLoadSynchronizer_Factory implements Factory<FirebaseConfigLoadSynchronizer> {
  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  public FirebaseConfigLoadSynchronizer_Factory(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  public static FirebaseConfigLoadSynchronizer_Factory create(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    return new FirebaseConfigLoadSynchronizer_Factory(firebaseRemoteConfigManagerProvider);
  }

  public static FirebaseConfigLoadSynchronizer newFirebaseConfigLoadSynchronizer(
      FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
    return new FirebaseConfigLoadSynchronizer(firebaseRemoteConfigManager);
  }

  public static FirebaseConfigLoadSynchronizer provideInstance(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    // Whether several synchronizers share one config manager depends on what the provider passed
    // to create returns; this class does not cache anything.
    return new FirebaseConfigLoadSynchronizer(firebaseRemoteConfigManagerProvider.get());
  }

  @Override
  public FirebaseConfigLoadSynchronizer get() {
    return provideInstance(firebaseRemoteConfigManagerProvider);
  }
}

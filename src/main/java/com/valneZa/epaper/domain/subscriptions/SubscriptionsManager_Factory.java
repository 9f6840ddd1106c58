/*
 * Builds SubscriptionsManager objects from an AboProductsManager provider and a
 * FirebaseRemoteConfigManager provider. The constructor and create only store the providers. get()
 * passes them to provideInstance, which resolves both and calls the constructor with the products
 * manager first. newSubscriptionsManager accepts the two dependencies already resolved.
 */
package com.valneZa.epaper.domain.subscriptions;

import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;
import com.valneZa.epaper.domain.inapp.AboProductsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsManager_Factory implements Factory<SubscriptionsManager> {
  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  public SubscriptionsManager_Factory(Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  @Override
  public SubscriptionsManager get() {
    // Each call produces a new SubscriptionsManager; the factory itself holds no instance.
    return provideInstance(aboProductsManagerProvider, firebaseRemoteConfigManagerProvider);
  }

  public static SubscriptionsManager_Factory create(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    return new SubscriptionsManager_Factory(aboProductsManagerProvider, firebaseRemoteConfigManagerProvider);
  }

  public static SubscriptionsManager newSubscriptionsManager(
      AboProductsManager aboProductsManager,
      FirebaseRemoteConfigManager firebaseRemoteConfigManager) {
    // Arguments are positional, so keep this order in step with provideInstance and the
    // SubscriptionsManager constructor.
    return new SubscriptionsManager(aboProductsManager, firebaseRemoteConfigManager);
  }

  public static SubscriptionsManager provideInstance(
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider) {
    // The products manager is resolved before the remote config manager, so an exception from the
    // first means the second is never resolved.
    return new SubscriptionsManager(aboProductsManagerProvider.get(), firebaseRemoteConfigManagerProvider.get());
  }
}

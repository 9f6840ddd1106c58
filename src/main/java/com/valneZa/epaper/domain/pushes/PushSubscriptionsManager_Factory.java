/*
 * Builds PushSubscriptionsManager objects for Dagger from four providers: the subscribe and
 * subscription-list interactors, push preferences and AppExecutors. The constructor and create
 * only keep the providers. get() goes through provideInstance, which resolves each provider once
 * per call and passes the results to the constructor in field order. newPushSubscriptionsManager
 * builds the same object from values already in hand.
 */
package com.valneZa.epaper.domain.pushes;

import com.valneZa.epaper.data.network.interactors.PushSubscribeInteractor;
import com.valneZa.epaper.data.network.interactors.PushSubscriptionsListInteractor;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.preferences.PushPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscriptionsManager_Factory implements Factory<PushSubscriptionsManager> {
  /**
   * Supplies the PushSubscribeInteractor, which is passed as the first constructor argument.
   */
  private final Provider<PushSubscribeInteractor> pushSubscriptionsInteractorProvider;

  /**
   * Supplies the PushSubscriptionsListInteractor, not a separate status type; it becomes the
   * second constructor argument.
   */
  private final Provider<PushSubscriptionsListInteractor> pushSubscriptionStatusInteractorProvider;

  private final Provider<PushPreferences> pushPreferenceProvider;

  /**
   * Supplies the AppExecutors instance, which is passed as the last constructor argument.
   */
  private final Provider<AppExecutors> baseAppExecutorsProvider;

  public PushSubscriptionsManager_Factory(
      Provider<PushSubscribeInteractor> pushSubscriptionsInteractorProvider,
      Provider<PushSubscriptionsListInteractor> pushSubscriptionStatusInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<AppExecutors> baseAppExecutorsProvider) {
    this.pushSubscriptionsInteractorProvider = pushSubscriptionsInteractorProvider;
    this.pushSubscriptionStatusInteractorProvider = pushSubscriptionStatusInteractorProvider;
    this.pushPreferenceProvider = pushPreferenceProvider;
    this.baseAppExecutorsProvider = baseAppExecutorsProvider;
  }

  @Override
  public PushSubscriptionsManager get() {
    // A new PushSubscriptionsManager is created on every call; nothing is cached in this class.
    return provideInstance(pushSubscriptionsInteractorProvider, pushSubscriptionStatusInteractorProvider, pushPreferenceProvider, baseAppExecutorsProvider);
  }

  public static PushSubscriptionsManager_Factory create(
      Provider<PushSubscribeInteractor> pushSubscriptionsInteractorProvider,
      Provider<PushSubscriptionsListInteractor> pushSubscriptionStatusInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<AppExecutors> baseAppExecutorsProvider) {
    // Returns a factory that holds the providers in the same order as the constructor; no
    // dependency is resolved yet.
    return new PushSubscriptionsManager_Factory(pushSubscriptionsInteractorProvider, pushSubscriptionStatusInteractorProvider, pushPreferenceProvider, baseAppExecutorsProvider);
  }

  public static PushSubscriptionsManager newPushSubscriptionsManager(
      PushSubscribeInteractor pushSubscriptionsInteractor,
      PushSubscriptionsListInteractor pushSubscriptionStatusInteractor,
      PushPreferences pushPreferences, AppExecutors baseAppExecutors) {
    // Takes resolved dependencies; both construction paths pass their arguments in the same
    // positional order.
    return new PushSubscriptionsManager(pushSubscriptionsInteractor, pushSubscriptionStatusInteractor, pushPreferences, baseAppExecutors);
  }

  public static PushSubscriptionsManager provideInstance(
      Provider<PushSubscribeInteractor> pushSubscriptionsInteractorProvider,
      Provider<PushSubscriptionsListInteractor> pushSubscriptionStatusInteractorProvider,
      Provider<PushPreferences> pushPreferenceProvider,
      Provider<AppExecutors> baseAppExecutorsProvider) {
    // Lookups run left to right, so a failure in an earlier provider means the later ones are
    // never called.
    return new PushSubscriptionsManager(pushSubscriptionsInteractorProvider.get(), pushSubscriptionStatusInteractorProvider.get(), pushPreferenceProvider.get(), baseAppExecutorsProvider.get());
  }
}

/*
 * Creates AuthManager objects for Dagger from three providers: the paywall SDK manager, the
 * subscriptions manager and the edition pass checker. get forwards the stored providers to
 * provideInstance, which resolves them in that order and passes the results to the AuthManager
 * constructor. newAuthManager is the variant for dependencies already in hand.
 */
package com.valneZa.epaper.domain.account;

import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<EditionPassChecker> editionPassCheckerProvider;

  /**
   * Providers are stored as given and not called here, so building the factory never triggers
   * construction of the three services.
   */
  public AuthManager_Factory(Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider) {
    this.paywallSDKManagerProvider = paywallSDKManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.editionPassCheckerProvider = editionPassCheckerProvider;
  }

  public static AuthManager_Factory create(Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider) {
    return new AuthManager_Factory(paywallSDKManagerProvider, subscriptionsManagerProvider, editionPassCheckerProvider);
  }

  public static AuthManager newAuthManager(PaywallSDKManager paywallSDKManager,
      SubscriptionsManager subscriptionsManager, EditionPassChecker editionPassChecker) {
    return new AuthManager(paywallSDKManager, subscriptionsManager, editionPassChecker);
  }

  public static AuthManager provideInstance(Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider) {
    // Resolution runs from paywall to subscriptions to edition pass. A failure in an earlier
    // provider leaves the later ones untouched and returns no AuthManager.
    return new AuthManager(paywallSDKManagerProvider.get(), subscriptionsManagerProvider.get(), editionPassCheckerProvider.get());
  }

  @Override
  public AuthManager get() {
    // Nothing is cached here, so two get calls give two AuthManager objects.
    return provideInstance(paywallSDKManagerProvider, subscriptionsManagerProvider, editionPassCheckerProvider);
  }
}

/*
 * Builds MainActivityAuthProcessing objects for Dagger from an AuthManager, a
 * SubscriptionsManager, the MainActivity and an InAppManager. Providers are stored at construction
 * and read only inside provideInstance, once each per get. The MainActivity provider must
 * therefore be able to supply an activity at the moment get is called, not when the factory is
 * made. newMainActivityAuthProcessing takes ready values and bypasses the providers.
 */
package com.valneZa.epaper.ui.processing;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.inapp.InAppManager;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;
import com.valneZa.epaper.ui.activities.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityAuthProcessing_Factory implements Factory<MainActivityAuthProcessing> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<InAppManager> inAppManagerProvider;

  public MainActivityAuthProcessing_Factory(Provider<AuthManager> authManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<MainActivity> mainActivityProvider, Provider<InAppManager> inAppManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.inAppManagerProvider = inAppManagerProvider;
  }

  @Override
  public MainActivityAuthProcessing get() {
    // Passes the providers in constructor order: auth, subscriptions, activity, in-app.
    return provideInstance(authManagerProvider, subscriptionsManagerProvider, mainActivityProvider, inAppManagerProvider);
  }

  public static MainActivityAuthProcessing provideInstance(Provider<AuthManager> authManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<MainActivity> mainActivityProvider, Provider<InAppManager> inAppManagerProvider) {
    // Each get reads all four providers again, so whether the managers are shared between results
    // depends on how those providers are bound.
    return new MainActivityAuthProcessing(authManagerProvider.get(), subscriptionsManagerProvider.get(), mainActivityProvider.get(), inAppManagerProvider.get());
  }

  public static MainActivityAuthProcessing_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<MainActivity> mainActivityProvider, Provider<InAppManager> inAppManagerProvider) {
    return new MainActivityAuthProcessing_Factory(authManagerProvider, subscriptionsManagerProvider, mainActivityProvider, inAppManagerProvider);
  }

  public static MainActivityAuthProcessing newMainActivityAuthProcessing(AuthManager authManager,
      SubscriptionsManager subscriptionsManager, MainActivity mainActivity,
      InAppManager inAppManager) {
    // Takes the MainActivity as a direct value, so the caller decides which activity the
    // processing object is tied to.
    return new MainActivityAuthProcessing(authManager, subscriptionsManager, mainActivity, inAppManager);
  }
}

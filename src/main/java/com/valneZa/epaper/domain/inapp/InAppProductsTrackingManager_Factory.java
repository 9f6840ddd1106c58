/*
 * Builds InAppProductsTrackingManager objects from five providers: the monthly pass checker, a
 * purchase tracking interactor, an application state controller, the InAppManager and the auth
 * manager. The constructor and create() only keep the providers. get() goes through
 * provideInstance(), which reads each provider once per call in parameter order.
 * newInAppProductsTrackingManager() accepts ready objects for callers that already hold them.
 */
package com.valneZa.epaper.domain.inapp;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.data.network.interactors.TrackPurchaseInteractor;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppProductsTrackingManager_Factory implements Factory<InAppProductsTrackingManager> {
  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  private final Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  /**
   * Because InAppManager comes through a provider, obtaining it is deferred until get() runs. If
   * the provider builds a new one, its constructor's listener registration happens at that point.
   */
  private final Provider<InAppManager> inAppManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  public InAppProductsTrackingManager_Factory(Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<InAppManager> inAppManagerProvider, Provider<AuthManager> authManagerProvider) {
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.trackPurchaseInteractorProvider = trackPurchaseInteractorProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.inAppManagerProvider = inAppManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public InAppProductsTrackingManager get() {
    // Each call creates a new tracking manager, since this factory keeps no instance between
    // calls.
    return provideInstance(monthlyPassCheckerProvider, trackPurchaseInteractorProvider, applicationStateControllerProvider, inAppManagerProvider, authManagerProvider);
  }

  public static InAppProductsTrackingManager_Factory create(
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<InAppManager> inAppManagerProvider, Provider<AuthManager> authManagerProvider) {
    return new InAppProductsTrackingManager_Factory(monthlyPassCheckerProvider, trackPurchaseInteractorProvider, applicationStateControllerProvider, inAppManagerProvider, authManagerProvider);
  }

  public static InAppProductsTrackingManager newInAppProductsTrackingManager(
      MonthlyPassChecker monthlyPassChecker, TrackPurchaseInteractor trackPurchaseInteractor,
      ApplicationStateController applicationStateController, InAppManager inAppManager,
      AuthManager authManager) {
    return new InAppProductsTrackingManager(monthlyPassChecker, trackPurchaseInteractor, applicationStateController, inAppManager, authManager);
  }

  public static InAppProductsTrackingManager provideInstance(
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<InAppManager> inAppManagerProvider, Provider<AuthManager> authManagerProvider) {
    // All five providers are resolved here, in argument order, before the constructor runs; a
    // failure in any of them means no tracking manager is created.
    return new InAppProductsTrackingManager(monthlyPassCheckerProvider.get(), trackPurchaseInteractorProvider.get(), applicationStateControllerProvider.get(), inAppManagerProvider.get(), authManagerProvider.get());
  }
}

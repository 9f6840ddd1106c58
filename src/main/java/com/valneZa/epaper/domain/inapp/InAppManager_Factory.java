/*
 * Builds InAppManager objects from six providers: the monthly and edition pass checkers, the
 * product manager, billing processing, the purchase events listener and the activity context
 * provider. Construction and create() only store the providers. Each get() goes through
 * provideInstance(), which reads every provider once and calls the InAppManager constructor.
 * Because that constructor registers activity and billing listeners, creating an instance already
 * has those side effects. newInAppManager() does the same from ready objects.
 */
package com.valneZa.epaper.domain.inapp;

import com.valneZa.epaper.domain.inapp.billing.EditionPassChecker;
import com.valneZa.epaper.domain.inapp.billing.MonthlyPassChecker;
import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppManager_Factory implements Factory<InAppManager> {
  private final Provider<MonthlyPassChecker> monthlyPassCheckerProvider;

  private final Provider<EditionPassChecker> editionPassCheckerProvider;

  private final Provider<AboProductsManager> aboProductsManagerProvider;

  private final Provider<InAppBillingProcessing> inAppBillingProcessingProvider;

  /**
   * The listener is requested as the concrete PurchaseEventsListenerImpl, matching the
   * InAppManager constructor parameter, rather than as the OnInAppPurchaseEventsListener interface
   * it is stored as.
   */
  private final Provider<PurchaseEventsListenerImpl> purchaseEventsListenerImplProvider;

  private final Provider<ActivityContextProvider> activityContextProviderProvider;

  public InAppManager_Factory(Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppBillingProcessing> inAppBillingProcessingProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsListenerImplProvider,
      Provider<ActivityContextProvider> activityContextProviderProvider) {
    this.monthlyPassCheckerProvider = monthlyPassCheckerProvider;
    this.editionPassCheckerProvider = editionPassCheckerProvider;
    this.aboProductsManagerProvider = aboProductsManagerProvider;
    this.inAppBillingProcessingProvider = inAppBillingProcessingProvider;
    this.purchaseEventsListenerImplProvider = purchaseEventsListenerImplProvider;
    this.activityContextProviderProvider = activityContextProviderProvider;
  }

  @Override
  public InAppManager get() {
    // No instance is kept here, so each call returns a new InAppManager with its own listener
    // registrations on the activity context provider and billing processing.
    return provideInstance(monthlyPassCheckerProvider, editionPassCheckerProvider, aboProductsManagerProvider, inAppBillingProcessingProvider, purchaseEventsListenerImplProvider, activityContextProviderProvider);
  }

  public static InAppManager_Factory create(Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppBillingProcessing> inAppBillingProcessingProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsListenerImplProvider,
      Provider<ActivityContextProvider> activityContextProviderProvider) {
    // Only wraps the providers; nothing is resolved until get() is called.
    return new InAppManager_Factory(monthlyPassCheckerProvider, editionPassCheckerProvider, aboProductsManagerProvider, inAppBillingProcessingProvider, purchaseEventsListenerImplProvider, activityContextProviderProvider);
  }

  public static InAppManager newInAppManager(MonthlyPassChecker monthlyPassChecker,
      EditionPassChecker editionPassChecker, AboProductsManager aboProductsManager,
      InAppBillingProcessing inAppBillingProcessing,
      PurchaseEventsListenerImpl purchaseEventsListener,
      ActivityContextProvider activityContextProvider) {
    return new InAppManager(monthlyPassChecker, editionPassChecker, aboProductsManager, inAppBillingProcessing, purchaseEventsListener, activityContextProvider);
  }

  public static InAppManager provideInstance(
      Provider<MonthlyPassChecker> monthlyPassCheckerProvider,
      Provider<EditionPassChecker> editionPassCheckerProvider,
      Provider<AboProductsManager> aboProductsManagerProvider,
      Provider<InAppBillingProcessing> inAppBillingProcessingProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsListenerImplProvider,
      Provider<ActivityContextProvider> activityContextProviderProvider) {
    // The providers are resolved left to right in this one expression, and their order must match
    // the constructor parameters because several share the same position meaning.
    return new InAppManager(monthlyPassCheckerProvider.get(), editionPassCheckerProvider.get(), aboProductsManagerProvider.get(), inAppBillingProcessingProvider.get(), purchaseEventsListenerImplProvider.get(), activityContextProviderProvider.get());
  }
}

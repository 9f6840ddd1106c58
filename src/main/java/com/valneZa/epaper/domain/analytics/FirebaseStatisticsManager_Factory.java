/*
 * Builds FirebaseStatisticsManager instances for the Dagger graph from six providers: Context,
 * DeviceInformationHelper, target hardcoded values, PurchaseEventsListenerImpl, InAppOpenStatus
 * and AuthManager. get() forwards to the static provideInstance, which resolves every provider at
 * call time and calls the constructor. newFirebaseStatisticsManager is the path for
 * already-resolved objects. InAppOpenStatus has its own factory in this package that also takes an
 * AuthManager, so one build can ask the graph for AuthManager both directly and through
 * InAppOpenStatus.
 */
package com.valneZa.epaper.domain.analytics;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.inapp.PurchaseEventsListenerImpl;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseStatisticsManager_Factory implements Factory<FirebaseStatisticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInformationHelper> deviceInformationHelperProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  /**
   * The field name says facilitator, but it supplies PurchaseEventsListenerImpl, and that exact
   * type is what the constructor receives.
   */
  private final Provider<PurchaseEventsListenerImpl> purchaseEventsFacilitatorProvider;

  /**
   * Supplies InAppOpenStatus, the type that InAppOpenStatus_Factory builds from an AuthManager.
   */
  private final Provider<InAppOpenStatus> inAppOpenStatusProvider;

  private final Provider<AuthManager> authManagerProvider;

  public FirebaseStatisticsManager_Factory(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsFacilitatorProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.deviceInformationHelperProvider = deviceInformationHelperProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
    this.purchaseEventsFacilitatorProvider = purchaseEventsFacilitatorProvider;
    this.inAppOpenStatusProvider = inAppOpenStatusProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public FirebaseStatisticsManager get() {
    // Nothing is resolved until this call, and each call produces a fresh
    // FirebaseStatisticsManager.
    return provideInstance(contextProvider, deviceInformationHelperProvider, targetHardcodedValuesProvider, purchaseEventsFacilitatorProvider, inAppOpenStatusProvider, authManagerProvider);
  }

  public static FirebaseStatisticsManager_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsFacilitatorProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<AuthManager> authManagerProvider) {
    return new FirebaseStatisticsManager_Factory(contextProvider, deviceInformationHelperProvider, targetHardcodedValuesProvider, purchaseEventsFacilitatorProvider, inAppOpenStatusProvider, authManagerProvider);
  }

  /**
   * Argument order must match the constructor: context, device helper, target values, purchase
   * listener, open status, then AuthManager.
   */
  public static FirebaseStatisticsManager newFirebaseStatisticsManager(Context context,
      DeviceInformationHelper deviceInformationHelper,
      TargetHardcodedValues targetHardcodedValues,
      PurchaseEventsListenerImpl purchaseEventsFacilitator, InAppOpenStatus inAppOpenStatus,
      AuthManager authManager) {
    return new FirebaseStatisticsManager(context, deviceInformationHelper, targetHardcodedValues, purchaseEventsFacilitator, inAppOpenStatus, authManager);
  }

  public static FirebaseStatisticsManager provideInstance(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<PurchaseEventsListenerImpl> purchaseEventsFacilitatorProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<AuthManager> authManagerProvider) {
    // Java evaluates these get() calls left to right, so Context is resolved first and AuthManager
    // last.
    return new FirebaseStatisticsManager(contextProvider.get(), deviceInformationHelperProvider.get(), targetHardcodedValuesProvider.get(), purchaseEventsFacilitatorProvider.get(), inAppOpenStatusProvider.get(), authManagerProvider.get());
  }
}

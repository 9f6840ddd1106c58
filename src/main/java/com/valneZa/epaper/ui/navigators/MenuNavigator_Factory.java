/*
 * Builds MenuNavigator objects for Dagger from five dependencies: an Activity, TargetConstants, a
 * FirebaseStatisticsManager, IntentUtils and a PaywallSDKManager. The factory keeps only
 * providers, and nothing is resolved until get. get hands the providers to the static
 * provideInstance, which reads each one and calls the constructor. create is the static way to
 * build the factory, and newMenuNavigator skips providers for a caller that already holds the five
 * values.
 */
package com.valneZa.epaper.ui.navigators;

import android.app.Activity;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.misc.utils.IntentUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuNavigator_Factory implements Factory<MenuNavigator> {
  private final Provider<Activity> activityProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

  public MenuNavigator_Factory(Provider<Activity> activityProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider) {
    this.activityProvider = activityProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.paywallSDKManagerProvider = paywallSDKManagerProvider;
  }

  @Override
  public MenuNavigator get() {
    // Delegates so that the instance path and the static path share one construction routine.
    return provideInstance(activityProvider, targetConstantsProvider, firebaseStatisticsManagerProvider, intentUtilsProvider, paywallSDKManagerProvider);
  }

  public static MenuNavigator provideInstance(Provider<Activity> activityProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider) {
    // Java evaluates the arguments left to right, so the Activity provider is read first and the
    // paywall one last. If one of them throws, the ones before it have already been read but no
    // navigator is built.
    return new MenuNavigator(activityProvider.get(), targetConstantsProvider.get(), firebaseStatisticsManagerProvider.get(), intentUtilsProvider.get(), paywallSDKManagerProvider.get());
  }

  public static MenuNavigator_Factory create(Provider<Activity> activityProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<PaywallSDKManager> paywallSDKManagerProvider) {
    return new MenuNavigator_Factory(activityProvider, targetConstantsProvider, firebaseStatisticsManagerProvider, intentUtilsProvider, paywallSDKManagerProvider);
  }

  public static MenuNavigator newMenuNavigator(Activity activity, TargetConstants targetConstants,
      FirebaseStatisticsManager firebaseStatisticsManager, IntentUtils intentUtils,
      PaywallSDKManager paywallSDKManager) {
    // The argument order must match the MenuNavigator constructor; all five types differ, so a
    // swap would not compile.
    return new MenuNavigator(activity, targetConstants, firebaseStatisticsManager, intentUtils, paywallSDKManager);
  }
}

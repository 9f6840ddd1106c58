/*
 * Supplies InstansiateOnAppStart objects to Dagger from seven providers: paywall SDK, FuW account,
 * remote config, custom alerts tracker, editions refresh, push and analytics. Construction is
 * deferred. The constructor and create keep the providers, and only get, through provideInstance,
 * calls each provider and passes the results to the InstansiateOnAppStart constructor. Because get
 * resolves all seven at once, asking for one InstansiateOnAppStart forces every one of these
 * services to be obtained from its provider. newInstansiateOnAppStart builds the same object from
 * instances the caller already has.
 */
package com.valneZa.epaper.domain;

import com.valneZa.epaper.domain.account.fuw.FuWAccountManager;
import com.valneZa.epaper.domain.account.paywall.PaywallSDKManager;
import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper;
import com.valneZa.epaper.domain.customAlert.CustomAlertsTracker;
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager;
import com.valneZa.epaper.domain.firebase.FirebaseRemoteConfigManager;
import com.valneZa.epaper.domain.pushes.PushManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstansiateOnAppStart_Factory implements Factory<InstansiateOnAppStart> {
  /**
   * Field order matches the parameters of InstansiateOnAppStart's constructor. provideInstance and
   * newInstansiateOnAppStart both rely on that order, so a signature change there needs all of
   * them updated together.
   */
  private final Provider<PaywallSDKManager> paywallSDKManagerProvider;

  private final Provider<FuWAccountManager> fuWAccountManagerProvider;

  /**
   * This field yields a FirebaseRemoteConfigManager and feeds the constructor parameter named
   * firebaseRemoteConfig.
   */
  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigProvider;

  private final Provider<CustomAlertsTracker> customAlertsTrackerProvider;

  private final Provider<EditionsRefreshManager> editionsRefreshManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider;

  /**
   * No validation happens here. A null provider surfaces only as a NullPointerException inside
   * provideInstance.
   */
  public InstansiateOnAppStart_Factory(Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigProvider,
      Provider<CustomAlertsTracker> customAlertsTrackerProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    this.paywallSDKManagerProvider = paywallSDKManagerProvider;
    this.fuWAccountManagerProvider = fuWAccountManagerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.customAlertsTrackerProvider = customAlertsTrackerProvider;
    this.editionsRefreshManagerProvider = editionsRefreshManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.brivetroAnalyticsHelperProvider = brivetroAnalyticsHelperProvider;
  }

  /**
   * Returns a new factory on every call. Two factories built from the same providers are
   * independent objects but resolve their dependencies the same way.
   */
  public static InstansiateOnAppStart_Factory create(
      Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigProvider,
      Provider<CustomAlertsTracker> customAlertsTrackerProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    return new InstansiateOnAppStart_Factory(paywallSDKManagerProvider, fuWAccountManagerProvider, firebaseRemoteConfigProvider, customAlertsTrackerProvider, editionsRefreshManagerProvider, pushManagerProvider, brivetroAnalyticsHelperProvider);
  }

  /**
   * Skips the providers: the seven instances given are passed on unchanged, so the caller decides
   * which shared objects the result receives.
   */
  public static InstansiateOnAppStart newInstansiateOnAppStart(PaywallSDKManager paywallSDKManager,
      FuWAccountManager fuWAccountManager, FirebaseRemoteConfigManager firebaseRemoteConfig,
      CustomAlertsTracker customAlertsTracker, EditionsRefreshManager editionsRefreshManager,
      PushManager pushManager, BrivetroAnalyticsHelper brivetroAnalyticsHelper) {
    return new InstansiateOnAppStart(paywallSDKManager, fuWAccountManager, firebaseRemoteConfig, customAlertsTracker, editionsRefreshManager, pushManager, brivetroAnalyticsHelper);
  }

  public static InstansiateOnAppStart provideInstance(
      Provider<PaywallSDKManager> paywallSDKManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigProvider,
      Provider<CustomAlertsTracker> customAlertsTrackerProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    // The get calls run left to right, from the paywall SDK manager to the analytics helper. An
    // exception from any provider stops the chain before InstansiateOnAppStart is constructed.
    return new InstansiateOnAppStart(paywallSDKManagerProvider.get(), fuWAccountManagerProvider.get(), firebaseRemoteConfigProvider.get(), customAlertsTrackerProvider.get(), editionsRefreshManagerProvider.get(), pushManagerProvider.get(), brivetroAnalyticsHelperProvider.get());
  }

  @Override
  public InstansiateOnAppStart get() {
    // Each call builds a new InstansiateOnAppStart, since this factory caches nothing.
    return provideInstance(paywallSDKManagerProvider, fuWAccountManagerProvider, firebaseRemoteConfigProvider, customAlertsTrackerProvider, editionsRefreshManagerProvider, pushManagerProvider, brivetroAnalyticsHelperProvider);
  }
}

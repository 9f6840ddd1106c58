/*
 * Creates BaseStatisticsManager objects for the Dagger graph, wiring a FirebaseStatisticsManager,
 * a BrivetroAnalyticsHelper and the AuthManager together. The two analytics types are the ones
 * built by FirebaseStatisticsManager_Factory and BrivetroAnalyticsHelper_Factory in this package,
 * and both of those constructors also take an AuthManager. get() defers to provideInstance, which
 * resolves the three providers at call time. newBaseStatisticsManager accepts objects that are
 * already built.
 */
package com.valneZa.epaper.domain.analytics;

import com.valneZa.epaper.domain.account.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BaseStatisticsManager, which is built from the Firebase manager, the Brivetro
 * helper and AuthManager.
 */
public final class BaseStatisticsManager_Factory implements Factory<BaseStatisticsManager> {
  private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

  private final Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider;

  private final Provider<AuthManager> authManagerProvider;

  public BaseStatisticsManager_Factory(
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider,
      Provider<AuthManager> authManagerProvider) {
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    this.brivetroAnalyticsHelperProvider = brivetroAnalyticsHelperProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public BaseStatisticsManager get() {
    // Each call builds a new BaseStatisticsManager; this factory keeps nothing between calls.
    return provideInstance(firebaseStatisticsManagerProvider, brivetroAnalyticsHelperProvider, authManagerProvider);
  }

  /**
   * Stores the providers without resolving them, so creating the factory does no construction
   * work.
   */
  public static BaseStatisticsManager_Factory create(
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider,
      Provider<AuthManager> authManagerProvider) {
    return new BaseStatisticsManager_Factory(firebaseStatisticsManagerProvider, brivetroAnalyticsHelperProvider, authManagerProvider);
  }

  /**
   * Skips the Provider layer: the caller supplies already-built collaborators in the same order as
   * the constructor.
   */
  public static BaseStatisticsManager newBaseStatisticsManager(
      FirebaseStatisticsManager firebaseStatisticsManager,
      BrivetroAnalyticsHelper brivetroAnalyticsHelper, AuthManager authManager) {
    return new BaseStatisticsManager(firebaseStatisticsManager, brivetroAnalyticsHelper, authManager);
  }

  public static BaseStatisticsManager provideInstance(
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider,
      Provider<AuthManager> authManagerProvider) {
    // Argument order follows the constructor: Firebase manager, then the Brivetro helper, then
    // AuthManager.
    return new BaseStatisticsManager(firebaseStatisticsManagerProvider.get(), brivetroAnalyticsHelperProvider.get(), authManagerProvider.get());
  }
}

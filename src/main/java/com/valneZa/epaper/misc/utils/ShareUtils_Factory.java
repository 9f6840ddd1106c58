/*
 * Builds ShareUtils objects for dependency injection from seven providers, one for each
 * constructor argument. The instance method get() hands off to the static provideInstance, which
 * asks each provider for a value and passes the results by position to the ShareUtils constructor,
 * so every call builds a new ShareUtils. The static create method wraps a set of providers in a
 * factory, while newShareUtils skips the providers and takes values the caller has already
 * resolved. The factory holds no state apart from the provider references fixed at construction.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.RegionProvider;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.h24.epaper.data.network.interactors.ShareDataInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareUtils_Factory implements Factory<ShareUtils> {
  private final Provider<Activity> activityProvider;

  private final Provider<RegionProvider> regionProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<ShareDataInteractor> shareDataInteractorProvider;

  private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * fails, with a NullPointerException, once get() runs.
   */
  public ShareUtils_Factory(Provider<Activity> activityProvider,
      Provider<RegionProvider> regionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<ShareDataInteractor> shareDataInteractorProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    this.activityProvider = activityProvider;
    this.regionProvider = regionProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.shareDataInteractorProvider = shareDataInteractorProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so the instance and static paths build
   * objects the same way.
   */
  @Override
  public ShareUtils get() {
    return provideInstance(activityProvider, regionProvider, appExecutorsProvider, dialogUtilsProvider, shareDataInteractorProvider, firebaseStatisticsManagerProvider, targetConstantsProvider);
  }

  /**
   * Equivalent to the constructor: returns a new factory around the given providers, none of which
   * is called yet.
   */
  public static ShareUtils_Factory create(Provider<Activity> activityProvider,
      Provider<RegionProvider> regionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<ShareDataInteractor> shareDataInteractorProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new ShareUtils_Factory(activityProvider, regionProvider, appExecutorsProvider, dialogUtilsProvider, shareDataInteractorProvider, firebaseStatisticsManagerProvider, targetConstantsProvider);
  }

  /**
   * Takes resolved values instead of providers, for callers that already hold every dependency;
   * the arguments go straight to the ShareUtils constructor in the same order.
   */
  public static ShareUtils newShareUtils(Activity activity, RegionProvider regionProvider,
      AppExecutors appExecutors, DialogUtils dialogUtils,
      ShareDataInteractor shareDataInteractor,
      FirebaseStatisticsManager firebaseStatisticsManager, TargetConstants targetConstants) {
    return new ShareUtils(activity, regionProvider, appExecutors, dialogUtils, shareDataInteractor, firebaseStatisticsManager, targetConstants);
  }

  public static ShareUtils provideInstance(Provider<Activity> activityProvider,
      Provider<RegionProvider> regionProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<ShareDataInteractor> shareDataInteractorProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    // Java evaluates arguments left to right, so the providers are asked in parameter order,
    // activity first and target constants last; if one throws, the later providers are not asked
    // and no ShareUtils is built.
    return new ShareUtils(activityProvider.get(), regionProvider.get(), appExecutorsProvider.get(), dialogUtilsProvider.get(), shareDataInteractorProvider.get(), firebaseStatisticsManagerProvider.get(), targetConstantsProvider.get());
  }
}

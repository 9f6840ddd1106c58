/*
 * Builds an EditionsViewContainer by constructor injection from twelve dependencies: the host
 * Activity, the edition download and delete managers, a network change receiver, authentication,
 * dialog and date helpers, analytics, a handler helper, an EditionNavigator and a loading limits
 * guard. Twelve providers are stored when the factory is made, and each get() resolves all of them
 * and passes the values to the container's constructor in one fixed order. create() only wraps
 * providers, provideInstance does the resolving for any set of providers, and
 * newEditionsViewContainer skips providers for callers that already hold the values.
 */
package com.valneZa.epaper.ui.customElements.editions;

import android.app.Activity;

import com.valneZa.epaper.domain.EditionDocDeleteManager;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper;
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager;
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingLimitsGuard;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.misc.utils.DateFormatUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.EditionNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionsViewContainer_Factory implements Factory<EditionsViewContainer> {
  /**
   * Resolved on every get(), so each container receives whatever Activity the binding yields at
   * that moment.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<EditionsDownloadManager> editionsLoaderProvider;

  private final Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider;

  /**
   * The NetworkChangeReceiver is only forwarded to the constructor; nothing here registers it.
   */
  private final Provider<NetworkChangeReceiver> networkStateReceiverProvider;

  private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

  /**
   * Yields the BaseHandlerUtils passed tenth, between the statistics manager and the
   * EditionNavigator.
   */
  private final Provider<BaseHandlerUtils> handlerUtilsProvider;

  private final Provider<EditionNavigator> editionNavigatorProvider;

  private final Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider;

  /**
   * Stores the twelve providers without calling them, so building the factory resolves no
   * dependency and cannot fail on a missing one until get().
   */
  public EditionsViewContainer_Factory(Provider<Activity> activityProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<NetworkChangeReceiver> networkStateReceiverProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider) {
    this.activityProvider = activityProvider;
    this.editionsLoaderProvider = editionsLoaderProvider;
    this.editionDocDeleteManagerProvider = editionDocDeleteManagerProvider;
    this.networkStateReceiverProvider = networkStateReceiverProvider;
    this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
    this.authManagerProvider = authManagerProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
    this.editionNavigatorProvider = editionNavigatorProvider;
    this.editionsLoadingLimitsGuardProvider = editionsLoadingLimitsGuardProvider;
  }

  @Override
  public EditionsViewContainer get() {
    // Delegates to the static provideInstance so the get() path and direct static calls share one
    // construction routine; every call builds a new container.
    return provideInstance(activityProvider, editionsLoaderProvider, editionDocDeleteManagerProvider, networkStateReceiverProvider, refinedEditionsWrapperProvider, authManagerProvider, dialogUtilsProvider, dateFormatUtilsProvider, firebaseStatisticsManagerProvider, handlerUtilsProvider, editionNavigatorProvider, editionsLoadingLimitsGuardProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same twelve providers in the same order; it
   * calls none of them.
   */
  public static EditionsViewContainer_Factory create(
      Provider<Activity> activityProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<NetworkChangeReceiver> networkStateReceiverProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider) {
    // Passes the twelve providers in the same order the constructor declares them.
    return new EditionsViewContainer_Factory(activityProvider, editionsLoaderProvider, editionDocDeleteManagerProvider, networkStateReceiverProvider, refinedEditionsWrapperProvider, authManagerProvider, dialogUtilsProvider, dateFormatUtilsProvider, firebaseStatisticsManagerProvider, handlerUtilsProvider, editionNavigatorProvider, editionsLoadingLimitsGuardProvider);
  }

  /**
   * Usable without a factory instance; each call resolves every provider once and builds exactly
   * one container from the results.
   */
  public static EditionsViewContainer provideInstance(Provider<Activity> activityProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<NetworkChangeReceiver> networkStateReceiverProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<EditionsLoadingLimitsGuard> editionsLoadingLimitsGuardProvider) {
    // Arguments are evaluated left to right, so providers resolve from the Activity first to the
    // limits guard last; if one throws, the earlier ones have already been called but no container
    // is built.
    return new EditionsViewContainer(activityProvider.get(), editionsLoaderProvider.get(), editionDocDeleteManagerProvider.get(), networkStateReceiverProvider.get(), refinedEditionsWrapperProvider.get(), authManagerProvider.get(), dialogUtilsProvider.get(), dateFormatUtilsProvider.get(), firebaseStatisticsManagerProvider.get(), handlerUtilsProvider.get(), editionNavigatorProvider.get(), editionsLoadingLimitsGuardProvider.get());
  }

  public static EditionsViewContainer newEditionsViewContainer(Activity activity,
      EditionsDownloadManager editionsLoader,
      EditionDocDeleteManager editionDocDeleteManager,
      NetworkChangeReceiver networkStateReceiver,
      RefinedEditionsWrapper refinedEditionsWrapper, AuthManager authManager,
      DialogUtils dialogUtils, DateFormatUtils dateFormatUtils,
      FirebaseStatisticsManager firebaseStatisticsManager, BaseHandlerUtils handlerUtils,
      EditionNavigator editionNavigator, EditionsLoadingLimitsGuard editionsLoadingLimitsGuard) {
    // Takes values already built, so no provider is called and the caller must pass all twelve in
    // constructor order; they go straight to the constructor with no null checks here.
    return new EditionsViewContainer(activity, editionsLoader, editionDocDeleteManager, networkStateReceiver, refinedEditionsWrapper, authManager, dialogUtils, dateFormatUtils, firebaseStatisticsManager, handlerUtils, editionNavigator, editionsLoadingLimitsGuard);
  }
}

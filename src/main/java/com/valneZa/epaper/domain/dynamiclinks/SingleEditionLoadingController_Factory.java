/*
 * Supplies SingleEditionLoadingController objects from six providers: an Activity, an editions
 * load manager, an edition navigator, a refined editions wrapper, an editions download manager and
 * dialog utilities. The factory keeps the providers unresolved. get() hands them to
 * provideInstance, which calls get() on each in constructor order and builds a new controller on
 * every call. newSingleEditionLoadingController takes the six objects already resolved and skips
 * every provider.
 */
package com.valneZa.epaper.domain.dynamiclinks;

import android.app.Activity;

import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.domain.editions.RefinedEditionsWrapper;
import com.valneZa.epaper.domain.editions.loading.EditionsDownloadManager;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.EditionNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleEditionLoadingController_Factory implements Factory<SingleEditionLoadingController> {
  private final Provider<Activity> activityProvider;

  private final Provider<EditionsLoadManager> editionsLoadManagerProvider;

  private final Provider<EditionNavigator> editionNavigatorProvider;

  private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

  /**
   * Named editionsLoader, this field holds the EditionsDownloadManager provider, which the
   * controller constructor receives in fifth position.
   */
  private final Provider<EditionsDownloadManager> editionsLoaderProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  /**
   * Only stores the providers, so building the factory asks none of the six dependencies for
   * anything.
   */
  public SingleEditionLoadingController_Factory(Provider<Activity> activityProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.activityProvider = activityProvider;
    this.editionsLoadManagerProvider = editionsLoadManagerProvider;
    this.editionNavigatorProvider = editionNavigatorProvider;
    this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
    this.editionsLoaderProvider = editionsLoaderProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static SingleEditionLoadingController_Factory create(Provider<Activity> activityProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new SingleEditionLoadingController_Factory(activityProvider, editionsLoadManagerProvider, editionNavigatorProvider, refinedEditionsWrapperProvider, editionsLoaderProvider, dialogUtilsProvider);
  }

  /**
   * Builds from ready objects with no provider involved, so the caller controls exactly which
   * instances the controller uses.
   */
  public static SingleEditionLoadingController newSingleEditionLoadingController(Activity activity,
      EditionsLoadManager editionsLoadManager, EditionNavigator editionNavigator,
      RefinedEditionsWrapper refinedEditionsWrapper, EditionsDownloadManager editionsLoader,
      DialogUtils dialogUtils) {
    return new SingleEditionLoadingController(activity, editionsLoadManager, editionNavigator, refinedEditionsWrapper, editionsLoader, dialogUtils);
  }

  public static SingleEditionLoadingController provideInstance(
      Provider<Activity> activityProvider, Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<EditionNavigator> editionNavigatorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    // The providers are asked in constructor order, Activity first and DialogUtils last. If one
    // throws, the later ones are not asked and no controller is created.
    return new SingleEditionLoadingController(activityProvider.get(), editionsLoadManagerProvider.get(), editionNavigatorProvider.get(), refinedEditionsWrapperProvider.get(), editionsLoaderProvider.get(), dialogUtilsProvider.get());
  }

  @Override
  public SingleEditionLoadingController get() {
    // Nothing is cached: each call repeats all six lookups and returns a distinct controller.
    return provideInstance(activityProvider, editionsLoadManagerProvider, editionNavigatorProvider, refinedEditionsWrapperProvider, editionsLoaderProvider, dialogUtilsProvider);
  }
}

/*
 * Provides EditionsLoadingLimitsGuard objects, which combine an Activity, a menu navigator, the
 * editions download manager, a document delete manager and dialog utilities. The factory captures
 * five providers. On each get(), provideInstance resolves them all and constructs a new guard.
 */
package com.valneZa.epaper.domain.editions.loading;

import android.app.Activity;

import com.valneZa.epaper.domain.EditionDocDeleteManager;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionsLoadingLimitsGuard_Factory implements Factory<EditionsLoadingLimitsGuard> {
  /**
   * The Activity is fetched on every get() call and never stored by the factory. A guard built
   * later may therefore receive a different Activity than one built earlier, if the provider's
   * result changes.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<MenuNavigator> menuNavigatorProvider;

  /**
   * Named editionsLoaderProvider but typed as a provider of EditionsDownloadManager; the guard
   * constructor receives that manager.
   */
  private final Provider<EditionsDownloadManager> editionsLoaderProvider;

  private final Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public EditionsLoadingLimitsGuard_Factory(Provider<Activity> activityProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.activityProvider = activityProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
    this.editionsLoaderProvider = editionsLoaderProvider;
    this.editionDocDeleteManagerProvider = editionDocDeleteManagerProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static EditionsLoadingLimitsGuard_Factory create(Provider<Activity> activityProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new EditionsLoadingLimitsGuard_Factory(activityProvider, menuNavigatorProvider, editionsLoaderProvider, editionDocDeleteManagerProvider, dialogUtilsProvider);
  }

  /**
   * For callers that already hold the five objects; no provider is consulted.
   */
  public static EditionsLoadingLimitsGuard newEditionsLoadingLimitsGuard(Activity activity,
      MenuNavigator menuNavigator, EditionsDownloadManager editionsLoader,
      EditionDocDeleteManager editionDocDeleteManager, DialogUtils dialogUtils) {
    return new EditionsLoadingLimitsGuard(activity, menuNavigator, editionsLoader, editionDocDeleteManager, dialogUtils);
  }

  public static EditionsLoadingLimitsGuard provideInstance(Provider<Activity> activityProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<EditionsDownloadManager> editionsLoaderProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    // Resolves the providers in parameter order, from the Activity first to the dialog utilities
    // last.
    return new EditionsLoadingLimitsGuard(activityProvider.get(), menuNavigatorProvider.get(), editionsLoaderProvider.get(), editionDocDeleteManagerProvider.get(), dialogUtilsProvider.get());
  }

  @Override
  public EditionsLoadingLimitsGuard get() {
    return provideInstance(activityProvider, menuNavigatorProvider, editionsLoaderProvider, editionDocDeleteManagerProvider, dialogUtilsProvider);
  }
}

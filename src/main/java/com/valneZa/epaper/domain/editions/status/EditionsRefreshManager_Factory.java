/*
 * Builds EditionsRefreshManager objects for Dagger from six providers. The
 * DownloadedEditionsManager, FileUtils, DownloadModelProvider and AppExecutors are resolved when
 * the manager is constructed. The LoadPagesInteractor and DownloadModelsLoadingController
 * providers are passed through unresolved, so the refresh manager decides when, and how often, to
 * call get() on them. get() delegates to provideInstance and returns a new manager each time.
 * newEditionsRefreshManager accepts the same mix of plain values and providers for callers that
 * build by hand.
 */
package com.valneZa.epaper.domain.editions.status;

import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor;
import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider;
import com.valneZa.epaper.domain.editions.loading.DownloadModelsLoadingController;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.utils.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionsRefreshManager_Factory implements Factory<EditionsRefreshManager> {
  private final Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider;

  /**
   * This provider is carried all the way into EditionsRefreshManager, and this factory never calls
   * get() on it.
   */
  private final Provider<LoadPagesInteractor> loadPagesInteractorProvider;

  /**
   * Like the interactor provider, this is handed over unresolved. Each later get() inside the
   * refresh manager can yield whatever instance the binding supplies at that moment.
   */
  private final Provider<DownloadModelsLoadingController> loadingControllerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  /**
   * This field holds a Provider of DownloadModelProvider, not a DownloadModelProvider itself. Only
   * this outer provider is resolved here.
   */
  private final Provider<DownloadModelProvider> downloadModelProvider;

  private final Provider<AppExecutors> baseExecutorsProvider;

  public EditionsRefreshManager_Factory(
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider,
      Provider<DownloadModelsLoadingController> loadingControllerProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<DownloadModelProvider> downloadModelProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    this.downloadedEditionsManagerProvider = downloadedEditionsManagerProvider;
    this.loadPagesInteractorProvider = loadPagesInteractorProvider;
    this.loadingControllerProvider = loadingControllerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.downloadModelProvider = downloadModelProvider;
    this.baseExecutorsProvider = baseExecutorsProvider;
  }

  public static EditionsRefreshManager_Factory create(
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider,
      Provider<DownloadModelsLoadingController> loadingControllerProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<DownloadModelProvider> downloadModelProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    return new EditionsRefreshManager_Factory(downloadedEditionsManagerProvider, loadPagesInteractorProvider, loadingControllerProvider, fileUtilsProvider, downloadModelProvider, baseExecutorsProvider);
  }

  /**
   * The parameter types must match the EditionsRefreshManager constructor exactly: the second and
   * third are providers and the other four are plain objects.
   */
  public static EditionsRefreshManager newEditionsRefreshManager(
      DownloadedEditionsManager downloadedEditionsManager,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider,
      Provider<DownloadModelsLoadingController> loadingControllerProvider,
      FileUtils fileUtils,
      DownloadModelProvider downloadModelProvider,
      AppExecutors baseExecutors) {
    return new EditionsRefreshManager(downloadedEditionsManager, loadPagesInteractorProvider, loadingControllerProvider, fileUtils, downloadModelProvider, baseExecutors);
  }

  public static EditionsRefreshManager provideInstance(
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider,
      Provider<DownloadModelsLoadingController> loadingControllerProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<DownloadModelProvider> downloadModelProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    // Only four of the six providers are resolved on this line. For example, a failure while
    // building a LoadPagesInteractor surfaces later, inside the refresh manager, and not from this
    // call.
    return new EditionsRefreshManager(downloadedEditionsManagerProvider.get(), loadPagesInteractorProvider, loadingControllerProvider, fileUtilsProvider.get(), downloadModelProvider.get(), baseExecutorsProvider.get());
  }

  @Override
  public EditionsRefreshManager get() {
    return provideInstance(downloadedEditionsManagerProvider, loadPagesInteractorProvider, loadingControllerProvider, fileUtilsProvider, downloadModelProvider, baseExecutorsProvider);
  }
}

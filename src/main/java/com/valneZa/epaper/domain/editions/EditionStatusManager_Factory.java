/*
 * Builds EditionStatusManager objects from six dependencies: file utilities, network utilities,
 * the downloaded-editions manager, the loading status, the loading controller and the auth
 * manager. provideInstance resolves all six with get() each time get() runs, so every manager
 * receives its dependencies at construction and never looks them up later. newEditionStatusManager
 * serves callers that already hold the resolved objects. RefinedEditionsWrapper_Factory queries an
 * EditionStatusManager provider, so building a wrapper can set off this whole chain.
 */
package com.valneZa.epaper.domain.editions;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.editions.loading.EditionsLoadingController;
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager;
import com.valneZa.epaper.misc.utils.FileUtils;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionStatusManager_Factory implements Factory<EditionStatusManager> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider;

  /**
   * Supplies an EditionLoadingStatus, which EditionLoadingStatus_Factory can build from a
   * download-model provider and handler utilities.
   */
  private final Provider<EditionLoadingStatus> editionsLoadingStatusProvider;

  private final Provider<EditionsLoadingController> editionsLoadingControllerProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Only stores the six providers; none is queried until get().
   */
  public EditionStatusManager_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.downloadedEditionsManagerProvider = downloadedEditionsManagerProvider;
    this.editionsLoadingStatusProvider = editionsLoadingStatusProvider;
    this.editionsLoadingControllerProvider = editionsLoadingControllerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static EditionStatusManager_Factory create(Provider<FileUtils> fileUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new EditionStatusManager_Factory(fileUtilsProvider,
        networkUtilsProvider,
        downloadedEditionsManagerProvider,
        editionsLoadingStatusProvider,
        editionsLoadingControllerProvider,
        authManagerProvider);
  }

  /**
   * Takes the six dependencies already resolved; their order must match EditionStatusManager's
   * constructor.
   */
  public static EditionStatusManager newEditionStatusManager(FileUtils fileUtils,
      NetworkUtils networkUtils, DownloadedEditionsManager downloadedEditionsManager,
      EditionLoadingStatus editionsLoadingStatus,
      EditionsLoadingController editionsLoadingController, AuthManager authManager) {
    return new EditionStatusManager(fileUtils,
        networkUtils,
        downloadedEditionsManager,
        editionsLoadingStatus,
        editionsLoadingController,
        authManager);
  }

  /**
   * The providers are queried left to right. If authManagerProvider throws, the five before it
   * have already been called, but no EditionStatusManager is created.
   */
  public static EditionStatusManager provideInstance(Provider<FileUtils> fileUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new EditionStatusManager(fileUtilsProvider.get(),
        networkUtilsProvider.get(),
        downloadedEditionsManagerProvider.get(),
        editionsLoadingStatusProvider.get(),
        editionsLoadingControllerProvider.get(),
        authManagerProvider.get());
  }

  /**
   * Every call constructs a new EditionStatusManager and queries all six providers again.
   */
  @Override
  public EditionStatusManager get() {
    return provideInstance(fileUtilsProvider,
        networkUtilsProvider,
        downloadedEditionsManagerProvider,
        editionsLoadingStatusProvider,
        editionsLoadingControllerProvider,
        authManagerProvider);
  }
}

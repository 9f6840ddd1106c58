/*
 * Supplies EditionFilesDownloader objects by resolving five providers and passing the results to
 * its constructor in this order: file utilities, an async manager, the edition loading status, a
 * download-models loading controller and a download-model provider. create and the public
 * constructor only store the providers, and nothing is resolved until get() or provideInstance
 * runs. Every get() builds a new downloader, and each of the five providers is asked again on each
 * call.
 */
package com.valneZa.epaper.domain.editions.loading;

import com.valneZa.epaper.domain.editions.EditionLoadingStatus;
import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.utils.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionFilesDownloader_Factory implements Factory<EditionFilesDownloader> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<EditionLoadingStatus> editionsLoadingStatusProvider;

  private final Provider<DownloadModelsLoadingController> downloadModelsLoadingControllerProvider;

  /**
   * This field is a Provider of DownloadModelProvider, so calling get() on it yields the
   * DownloadModelProvider that the downloader receives.
   */
  private final Provider<DownloadModelProvider> downloadModelProvider;

  public EditionFilesDownloader_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<DownloadModelsLoadingController> downloadModelsLoadingControllerProvider,
      Provider<DownloadModelProvider> downloadModelProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
    this.editionsLoadingStatusProvider = editionsLoadingStatusProvider;
    this.downloadModelsLoadingControllerProvider = downloadModelsLoadingControllerProvider;
    this.downloadModelProvider = downloadModelProvider;
  }

  public static EditionFilesDownloader_Factory create(Provider<FileUtils> fileUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<DownloadModelsLoadingController> downloadModelsLoadingControllerProvider,
      Provider<DownloadModelProvider> downloadModelProvider) {
    return new EditionFilesDownloader_Factory(fileUtilsProvider, asyncManagerProvider, editionsLoadingStatusProvider, downloadModelsLoadingControllerProvider, downloadModelProvider);
  }

  /**
   * Takes the five dependencies already resolved, for callers that hold instances rather than
   * providers. The argument order must match the constructor's.
   */
  public static EditionFilesDownloader newEditionFilesDownloader(FileUtils fileUtils,
      AsyncManager asyncManager, EditionLoadingStatus editionsLoadingStatus,
      DownloadModelsLoadingController downloadModelsLoadingController,
      DownloadModelProvider downloadModelProvider) {
    return new EditionFilesDownloader(fileUtils, asyncManager, editionsLoadingStatus, downloadModelsLoadingController, downloadModelProvider);
  }

  public static EditionFilesDownloader provideInstance(Provider<FileUtils> fileUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<EditionLoadingStatus> editionsLoadingStatusProvider,
      Provider<DownloadModelsLoadingController> downloadModelsLoadingControllerProvider,
      Provider<DownloadModelProvider> downloadModelProvider) {
    // Calls the providers left to right, so their resolutions happen in this fixed order. If one
    // provider throws, construction stops before the later providers are asked.
    return new EditionFilesDownloader(fileUtilsProvider.get(), asyncManagerProvider.get(), editionsLoadingStatusProvider.get(), downloadModelsLoadingControllerProvider.get(), downloadModelProvider.get());
  }

  @Override
  public EditionFilesDownloader get() {
    return provideInstance(fileUtilsProvider, asyncManagerProvider, editionsLoadingStatusProvider, downloadModelsLoadingControllerProvider, downloadModelProvider);
  }
}

/*
 * Builds DownloadModelsLoadingController objects from three providers but resolves only two of
 * them. FileUtils and ZipUtils are fetched at construction time, while the DownloadFileHelper
 * provider itself is handed to the controller. That lets the controller obtain helpers when and as
 * often as it chooses, instead of receiving one fixed helper. get() returns a new controller on
 * every call.
 */
package com.valneZa.epaper.domain.editions.loading;

import com.valneZa.epaper.domain.download.DownloadFileHelper;
import com.valneZa.epaper.misc.utils.FileUtils;
import com.valneZa.epaper.misc.utils.ZipUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadModelsLoadingController_Factory implements Factory<DownloadModelsLoadingController> {
  private final Provider<DownloadFileHelper> downloadFileHelperProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ZipUtils> zipUtilsProvider;

  public DownloadModelsLoadingController_Factory(
      Provider<DownloadFileHelper> downloadFileHelperProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<ZipUtils> zipUtilsProvider) {
    this.downloadFileHelperProvider = downloadFileHelperProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.zipUtilsProvider = zipUtilsProvider;
  }

  public static DownloadModelsLoadingController_Factory create(
      Provider<DownloadFileHelper> downloadFileHelperProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ZipUtils> zipUtilsProvider) {
    return new DownloadModelsLoadingController_Factory(downloadFileHelperProvider, fileUtilsProvider, zipUtilsProvider);
  }

  /**
   * Unlike the matching methods in sibling factories, this one still takes a Provider for the
   * download helper, so callers must pass a provider rather than a helper instance.
   */
  public static DownloadModelsLoadingController newDownloadModelsLoadingController(
      Provider<DownloadFileHelper> downloadFileHelperProvider, FileUtils fileUtils,
      ZipUtils zipUtils) {
    return new DownloadModelsLoadingController(downloadFileHelperProvider, fileUtils, zipUtils);
  }

  public static DownloadModelsLoadingController provideInstance(
      Provider<DownloadFileHelper> downloadFileHelperProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<ZipUtils> zipUtilsProvider) {
    // Only the file and zip providers are called here; the helper provider passes through
    // untouched.
    return new DownloadModelsLoadingController(downloadFileHelperProvider, fileUtilsProvider.get(), zipUtilsProvider.get());
  }

  @Override
  public DownloadModelsLoadingController get() {
    return provideInstance(downloadFileHelperProvider, fileUtilsProvider, zipUtilsProvider);
  }
}

/*
 * Builds EditionLoadingStatus objects from a download-model provider and handler utilities. get()
 * passes both stored providers to provideInstance, which resolves each with get() before
 * construction. newEditionLoadingStatus takes both dependencies already resolved.
 */
package com.valneZa.epaper.domain.editions;

import com.valneZa.epaper.domain.editions.loading.DownloadModelProvider;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionLoadingStatus_Factory implements Factory<EditionLoadingStatus> {
  private final Provider<DownloadModelProvider> downloadModelProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  public EditionLoadingStatus_Factory(Provider<DownloadModelProvider> downloadModelProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    this.downloadModelProvider = downloadModelProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
  }

  public static EditionLoadingStatus_Factory create(
      Provider<DownloadModelProvider> downloadModelProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    return new EditionLoadingStatus_Factory(downloadModelProvider, baseHandlerUtilsProvider);
  }

  public static EditionLoadingStatus newEditionLoadingStatus(
      DownloadModelProvider downloadModelProvider, BaseHandlerUtils baseHandlerUtils) {
    return new EditionLoadingStatus(downloadModelProvider, baseHandlerUtils);
  }

  /**
   * downloadModelProvider is queried before baseHandlerUtilsProvider; if the first throws, the
   * second is never called and nothing is built.
   */
  public static EditionLoadingStatus provideInstance(
      Provider<DownloadModelProvider> downloadModelProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    return new EditionLoadingStatus(downloadModelProvider.get(), baseHandlerUtilsProvider.get());
  }

  /**
   * Returns a new EditionLoadingStatus on every call, with both providers queried again.
   */
  @Override
  public EditionLoadingStatus get() {
    return provideInstance(downloadModelProvider, baseHandlerUtilsProvider);
  }
}

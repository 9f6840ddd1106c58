/*
 * Builds EditionDocManager objects that receive both of their dependencies, the files downloader
 * and the page-loading interactor, as Provider objects rather than instances. Because this factory
 * resolves nothing, get() never calls either provider and cannot fail because of them; any lookup
 * happens later, inside EditionDocManager.
 */
package com.valneZa.epaper.domain.editions;

import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor;
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionDocManager_Factory implements Factory<EditionDocManager> {
  private final Provider<EditionFilesDownloader> editionsDownloaderProvider;

  private final Provider<LoadPagesInteractor> loadPagesInteractorProvider;

  public EditionDocManager_Factory(Provider<EditionFilesDownloader> editionsDownloaderProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider) {
    this.editionsDownloaderProvider = editionsDownloaderProvider;
    this.loadPagesInteractorProvider = loadPagesInteractorProvider;
  }

  public static EditionDocManager_Factory create(
      Provider<EditionFilesDownloader> editionsDownloaderProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider) {
    return new EditionDocManager_Factory(editionsDownloaderProvider, loadPagesInteractorProvider);
  }

  /**
   * Its body matches provideInstance; the two methods differ only in parameter names.
   */
  public static EditionDocManager newEditionDocManager(
      Provider<EditionFilesDownloader> editionsDownloader,
      Provider<LoadPagesInteractor> loadPagesInteractor) {
    return new EditionDocManager(editionsDownloader, loadPagesInteractor);
  }

  public static EditionDocManager provideInstance(
      Provider<EditionFilesDownloader> editionsDownloaderProvider,
      Provider<LoadPagesInteractor> loadPagesInteractorProvider) {
    return new EditionDocManager(editionsDownloaderProvider, loadPagesInteractorProvider);
  }

  /**
   * Each call creates a new EditionDocManager, but every manager receives the same two stored
   * Provider objects.
   */
  @Override
  public EditionDocManager get() {
    return provideInstance(editionsDownloaderProvider, loadPagesInteractorProvider);
  }
}

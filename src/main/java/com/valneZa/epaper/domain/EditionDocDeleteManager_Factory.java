/*
 * Builds EditionDocDeleteManager objects for Dagger by holding one Provider per constructor
 * dependency and resolving all seven on each request. The constructor and create only store the
 * providers, and nothing is resolved until get runs, which hands off to provideInstance.
 * newEditionDocDeleteManager serves callers that already hold resolved objects and uses no
 * provider at all. No instance is kept, so each get call yields a fresh EditionDocDeleteManager
 * built from whatever the seven providers return at that moment.
 */
package com.valneZa.epaper.domain;

import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.domain.editions.EditionDocManager;
import com.valneZa.epaper.domain.editions.status.DownloadedEditionsManager;
import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.misc.utils.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionDocDeleteManager_Factory implements Factory<EditionDocDeleteManager> {
  /**
   * The seven provider fields follow the parameter order of the EditionDocDeleteManager
   * constructor. Adding or reordering a dependency there means changing these fields, the factory
   * constructor and all three static builders together.
   */
  private final Provider<EditionDocManager> editionDocsManagerProvider;

  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  private final Provider<BaseHandlerUtils> handlerUtilsProvider;

  private final Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider;

  /**
   * Providers are stored without null checks. A null provider shows up only later, as a
   * NullPointerException when get calls it.
   */
  public EditionDocDeleteManager_Factory(Provider<EditionDocManager> editionDocsManagerProvider,
      Provider<AsyncManager> asyncManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider) {
    this.editionDocsManagerProvider = editionDocsManagerProvider;
    this.asyncManagerProvider = asyncManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.customPreferencesProvider = customPreferencesProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
    this.downloadedEditionsManagerProvider = downloadedEditionsManagerProvider;
  }

  /**
   * Gives the same result as the public constructor, and the factory it returns still resolves
   * nothing until get is called.
   */
  public static EditionDocDeleteManager_Factory create(
      Provider<EditionDocManager> editionDocsManagerProvider,
      Provider<AsyncManager> asyncManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider) {
    return new EditionDocDeleteManager_Factory(editionDocsManagerProvider, asyncManagerProvider,
        fileUtilsProvider, fileCacheManagerProvider, customPreferencesProvider, handlerUtilsProvider,
        downloadedEditionsManagerProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them straight through in constructor order, so
   * no Provider is consulted and nothing is looked up lazily.
   */
  public static EditionDocDeleteManager newEditionDocDeleteManager(
      EditionDocManager editionDocsManager, AsyncManager asyncManager, FileUtils fileUtils,
      FileCacheManager fileCacheManager, CustomPreferences customPreferences,
      BaseHandlerUtils handlerUtils, DownloadedEditionsManager downloadedEditionsManager) {
    return new EditionDocDeleteManager(editionDocsManager, asyncManager, fileUtils, fileCacheManager, customPreferences, handlerUtils, downloadedEditionsManager);
  }

  public static EditionDocDeleteManager provideInstance(
      Provider<EditionDocManager> editionDocsManagerProvider,
      Provider<AsyncManager> asyncManagerProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<DownloadedEditionsManager> downloadedEditionsManagerProvider) {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // from the edition doc manager to the downloaded editions manager. If one throws, the later
    // providers are never asked and no manager is built.
    return new EditionDocDeleteManager(editionDocsManagerProvider.get(), asyncManagerProvider.get(), fileUtilsProvider.get(), fileCacheManagerProvider.get(), customPreferencesProvider.get(), handlerUtilsProvider.get(), downloadedEditionsManagerProvider.get());
  }

  @Override
  public EditionDocDeleteManager get() {
    // Calls the static provideInstance with the stored providers, so repeated calls give distinct
    // objects unless the providers themselves return shared ones.
    return provideInstance(editionDocsManagerProvider, asyncManagerProvider, fileUtilsProvider, fileCacheManagerProvider, customPreferencesProvider, handlerUtilsProvider, downloadedEditionsManagerProvider);
  }
}

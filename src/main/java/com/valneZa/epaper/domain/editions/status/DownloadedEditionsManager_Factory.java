/*
 * Builds DownloadedEditionsManager objects for Dagger from four providers held in fields: two for
 * FileCacheManager, one for EditionDocManager and one for AppExecutors. create wraps the providers
 * once. Each get() call goes through provideInstance, which resolves all four providers and calls
 * the constructor, so every call returns a new manager. newDownloadedEditionsManager runs the same
 * constructor for callers that already hold the four values.
 */
package com.valneZa.epaper.domain.editions.status;

import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.domain.editions.EditionDocManager;
import com.valneZa.epaper.misc.coroutines.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadedEditionsManager_Factory implements Factory<DownloadedEditionsManager> {
  private final Provider<FileCacheManager> fileCacheManagerProvider;

  /**
   * This has the same type as fileCacheManagerProvider, so the compiler cannot catch the two being
   * swapped. The second constructor argument feeds the local cache and the first feeds the file
   * cache.
   */
  private final Provider<FileCacheManager> localCacheManagerProvider;

  private final Provider<EditionDocManager> editionDocManagerProvider;

  private final Provider<AppExecutors> baseExecutorsProvider;

  public DownloadedEditionsManager_Factory(
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<FileCacheManager> localCacheManagerProvider,
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.localCacheManagerProvider = localCacheManagerProvider;
    this.editionDocManagerProvider = editionDocManagerProvider;
    this.baseExecutorsProvider = baseExecutorsProvider;
  }

  public static DownloadedEditionsManager_Factory create(
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<FileCacheManager> localCacheManagerProvider,
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    return new DownloadedEditionsManager_Factory(fileCacheManagerProvider, localCacheManagerProvider, editionDocManagerProvider, baseExecutorsProvider);
  }

  public static DownloadedEditionsManager newDownloadedEditionsManager(
      FileCacheManager fileCacheManager, FileCacheManager localCacheManager, EditionDocManager editionDocManager, AppExecutors baseExecutors) {
    return new DownloadedEditionsManager(fileCacheManager, localCacheManager, editionDocManager, baseExecutors);
  }

  public static DownloadedEditionsManager provideInstance(
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<FileCacheManager> localCacheManagerProvider,
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<AppExecutors> baseExecutorsProvider) {
    // The providers are resolved left to right, in constructor order. If any one throws, no
    // manager is built and the exception reaches the caller of get().
    return new DownloadedEditionsManager(fileCacheManagerProvider.get(), localCacheManagerProvider.get(), editionDocManagerProvider.get(), baseExecutorsProvider.get());
  }

  @Override
  public DownloadedEditionsManager get() {
    // The factory keeps no reference to the result, so two calls give two distinct managers unless
    // something wrapping this factory caches them.
    return provideInstance(fileCacheManagerProvider, localCacheManagerProvider, editionDocManagerProvider, baseExecutorsProvider);
  }
}

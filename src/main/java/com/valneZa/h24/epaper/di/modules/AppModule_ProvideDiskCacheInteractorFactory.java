/*
 * Builds the FindEditionsInteractor binding from two inputs, another FindEditionsInteractor and a
 * FileCacheManager, and pulls both from providers at lookup time. get() forwards to
 * provideInstance, which resolves the interactor provider first and the cache manager second,
 * since Java evaluates arguments left to right. It then passes both to
 * AppModule.provideDiskCacheInteractor. A null result makes Preconditions.checkNotNull throw a
 * NullPointerException carrying the quoted message.
 */
package com.valneZa.h24.epaper.di.modules;

import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDiskCacheInteractorFactory implements Factory<FindEditionsInteractor> {
  private final AppModule module;
  /**
   * Whatever this provider yields goes into the module method as an input, and the module method's
   * return value is what this factory produces.
   */
  private final Provider<FindEditionsInteractor> interactorProvider;
  private final Provider<FileCacheManager> fileCacheManagerProvider;

  public AppModule_ProvideDiskCacheInteractorFactory(AppModule module,
      Provider<FindEditionsInteractor> interactorProvider,
      Provider<FileCacheManager> fileCacheManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
  }

  public static AppModule_ProvideDiskCacheInteractorFactory create(AppModule module,
      Provider<FindEditionsInteractor> interactorProvider,
      Provider<FileCacheManager> fileCacheManagerProvider) {
    return new AppModule_ProvideDiskCacheInteractorFactory(module, interactorProvider, fileCacheManagerProvider);
  }

  /**
   * Proxies {@link AppModule#provideDiskCacheInteractor(FindEditionsInteractor, FileCacheManager)}.
   */
  public static FindEditionsInteractor provideInstance(AppModule module,
      Provider<FindEditionsInteractor> interactorProvider,
      Provider<FileCacheManager> fileCacheManagerProvider) {
    // Each provider is called once per lookup, and if either one throws, the module method is
    // never reached.
    return proxyProvideDiskCacheInteractor(module, interactorProvider.get(), fileCacheManagerProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideDiskCacheInteractor(FindEditionsInteractor, FileCacheManager)}.
   */
  public static FindEditionsInteractor proxyProvideDiskCacheInteractor(AppModule instance,
      FindEditionsInteractor interactor, FileCacheManager fileCacheManager) {
    return Preconditions.checkNotNull(
        instance.provideDiskCacheInteractor(interactor, fileCacheManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FindEditionsInteractor get() {
    return provideInstance(module, interactorProvider, fileCacheManagerProvider);
  }
}

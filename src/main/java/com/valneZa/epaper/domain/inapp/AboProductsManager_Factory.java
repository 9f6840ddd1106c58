/*
 * Supplies AboProductsManager objects through Dagger's Factory interface, built from an in-app
 * config interactor, a file cache manager and handler utilities. The constructor and create() only
 * store the three providers. get() delegates to provideInstance(), which asks each provider for a
 * value and passes the values to the AboProductsManager constructor in parameter order.
 * newAboProductsManager() builds the same object from dependencies the caller already holds.
 */
package com.valneZa.epaper.domain.inapp;

import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.data.network.interactors.InAppConfigInteractor;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboProductsManager_Factory implements Factory<AboProductsManager> {
  private final Provider<InAppConfigInteractor> interactorProvider;

  private final Provider<FileCacheManager> fileCacheManagerProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  public AboProductsManager_Factory(Provider<InAppConfigInteractor> interactorProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.fileCacheManagerProvider = fileCacheManagerProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
  }

  @Override
  public AboProductsManager get() {
    // Each call builds a new AboProductsManager and this class keeps none between calls, so any
    // sharing depends on what the providers return.
    return provideInstance(interactorProvider, fileCacheManagerProvider, baseHandlerUtilsProvider);
  }

  public static AboProductsManager_Factory create(
      Provider<InAppConfigInteractor> interactorProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    return new AboProductsManager_Factory(interactorProvider, fileCacheManagerProvider, baseHandlerUtilsProvider);
  }

  public static AboProductsManager newAboProductsManager(InAppConfigInteractor interactor,
      FileCacheManager fileCacheManager, BaseHandlerUtils baseHandlerUtils) {
    return new AboProductsManager(interactor, fileCacheManager, baseHandlerUtils);
  }

  public static AboProductsManager provideInstance(
      Provider<InAppConfigInteractor> interactorProvider,
      Provider<FileCacheManager> fileCacheManagerProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    // The providers are resolved left to right when this runs, not when the factory is built. If
    // one of them throws, construction stops before the manager exists.
    return new AboProductsManager(interactorProvider.get(), fileCacheManagerProvider.get(), baseHandlerUtilsProvider.get());
  }
}

/*
 * Creates LoadPagesInteractor objects from seven providers. The API utilities, the file cache
 * manager and the edition status manager are passed to the constructor. The four shared
 * base-interactor fields are then set through BaseInteractor_MembersInjector. get forwards all
 * seven stored providers to provideInstance, which resolves each one once and returns a new
 * interactor on every call. newLoadPagesInteractor covers only the constructor step and leaves the
 * base fields to another injection path.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.data.network.request.EPaperAPIUtils;
import com.valneZa.epaper.domain.editions.EditionStatusManager;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPagesInteractor_Factory implements Factory<LoadPagesInteractor> {
  private final Provider<EPaperAPIUtils> ePaperAPIUtilsProvider;

  private final Provider<FileCacheManager> fileCacheProvider;

  /**
   * This is the only dependency that sets this factory apart from the edition-definitions factory;
   * it is passed third in the constructor.
   */
  private final Provider<EditionStatusManager> statusManagerProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  public LoadPagesInteractor_Factory(Provider<EPaperAPIUtils> ePaperAPIUtilsProvider,
      Provider<FileCacheManager> fileCacheProvider,
      Provider<EditionStatusManager> statusManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    this.ePaperAPIUtilsProvider = ePaperAPIUtilsProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
  }

  @Override
  public LoadPagesInteractor get() {
    // No instance is cached here; two get calls produce two interactors, each with its own freshly
    // resolved dependencies.
    return provideInstance(ePaperAPIUtilsProvider, fileCacheProvider, statusManagerProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  public static LoadPagesInteractor_Factory create(Provider<EPaperAPIUtils> ePaperAPIUtilsProvider,
      Provider<FileCacheManager> fileCacheProvider,
      Provider<EditionStatusManager> statusManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    return new LoadPagesInteractor_Factory(ePaperAPIUtilsProvider, fileCacheProvider, statusManagerProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  /**
   * The caller passes resolved values; the four setter calls made by provideInstance do not happen
   * here.
   */
  public static LoadPagesInteractor newLoadPagesInteractor(EPaperAPIUtils ePaperAPIUtils,
      FileCacheManager fileCacheManager, EditionStatusManager editionStatusManager) {
    return new LoadPagesInteractor(ePaperAPIUtils, fileCacheManager, editionStatusManager);
  }

  public static LoadPagesInteractor provideInstance(
      Provider<EPaperAPIUtils> ePaperAPIUtilsProvider, Provider<FileCacheManager> fileCacheProvider,
      Provider<EditionStatusManager> statusManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    // Construction comes first because the setters need an existing object. The three constructor
    // arguments are resolved left to right: API utilities, then file cache manager, then status
    // manager.
    LoadPagesInteractor instance = new LoadPagesInteractor(ePaperAPIUtilsProvider.get(), fileCacheProvider.get(), statusManagerProvider.get());
    // These four setter calls match those in the other interactor factories here, so every
    // interactor built this way gets its base fields from the same four provider types.
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
    return instance;
  }
}

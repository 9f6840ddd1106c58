/*
 * Creates FindEditionsInteractor objects in two steps. The object is first constructed with the
 * API utilities and the file cache manager, then its four base-interactor fields are set through
 * BaseInteractor_MembersInjector. get passes the six stored providers to provideInstance, which
 * resolves each one once and returns a new instance on every call. newFindEditionsInteractor
 * performs only the constructor step, so the four base fields are not set by that path;
 * FindEditionsInteractor_MembersInjector can supply them.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.data.network.request.EPaperAPIUtils;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindEditionsInteractor_Factory implements Factory<FindEditionsInteractor> {
  private final Provider<EPaperAPIUtils> ePaperAPIUtilsProvider;

  private final Provider<FileCacheManager> fileCacheProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  public FindEditionsInteractor_Factory(Provider<EPaperAPIUtils> ePaperAPIUtilsProvider,
      Provider<FileCacheManager> fileCacheProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    this.ePaperAPIUtilsProvider = ePaperAPIUtilsProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
  }

  @Override
  public FindEditionsInteractor get() {
    // No instance is cached here: two get calls return two separate interactors, each with freshly
    // resolved dependencies.
    return provideInstance(ePaperAPIUtilsProvider, fileCacheProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  public static FindEditionsInteractor_Factory create(Provider<EPaperAPIUtils> ePaperAPIUtilsProvider,
      Provider<FileCacheManager> fileCacheProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    return new FindEditionsInteractor_Factory(ePaperAPIUtilsProvider, fileCacheProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  /**
   * Takes resolved values instead of providers and skips the setter calls done in provideInstance.
   */
  public static FindEditionsInteractor newFindEditionsInteractor(EPaperAPIUtils ePaperAPIUtils,
      FileCacheManager fileCacheManager) {
    return new FindEditionsInteractor(ePaperAPIUtils, fileCacheManager);
  }

  public static FindEditionsInteractor provideInstance(
      Provider<EPaperAPIUtils> ePaperAPIUtilsProvider, Provider<FileCacheManager> fileCacheProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    // Construction must come first because the setter calls below need an existing object. Only
    // these two dependencies are constructor arguments.
    FindEditionsInteractor instance = new FindEditionsInteractor(ePaperAPIUtilsProvider.get(), fileCacheProvider.get());
    // These four setter calls are identical, and in the same order, to
    // FindEditionsInteractor_MembersInjector.injectMembers, so both paths leave the same base
    // fields set.
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
    return instance;
  }
}

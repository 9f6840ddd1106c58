/*
 * Creates LoadEditionsDefsInteractor objects from seven providers. Three of them, the API
 * utilities, the file cache manager and the target constants, are constructor arguments. The other
 * four fill the shared base-interactor fields through BaseInteractor_MembersInjector after
 * construction. get hands all seven to provideInstance, which resolves each one once and returns a
 * new instance per call. newLoadEditionsDefsInteractor covers only the constructor step, so it
 * does not set the base fields; LoadEditionsDefsInteractor_MembersInjector can set them.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.data.network.request.EPaperAPIUtils;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadEditionsDefsInteractor_Factory implements Factory<LoadEditionsDefsInteractor> {
  private final Provider<EPaperAPIUtils> ePaperAPIUtilsProvider;

  private final Provider<FileCacheManager> fileCacheProvider;

  /**
   * TargetConstants and NetworkTargetConstants are separate types with separate providers. The
   * first goes to the constructor; the second is set later as a base-interactor field.
   */
  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  public LoadEditionsDefsInteractor_Factory(Provider<EPaperAPIUtils> ePaperAPIUtilsProvider,
      Provider<FileCacheManager> fileCacheProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    this.ePaperAPIUtilsProvider = ePaperAPIUtilsProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
  }

  @Override
  public LoadEditionsDefsInteractor get() {
    // Nothing is kept between calls: each get resolves all seven providers again and builds a
    // fresh interactor.
    return provideInstance(ePaperAPIUtilsProvider, fileCacheProvider, targetConstantsProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  public static LoadEditionsDefsInteractor_Factory create(
      Provider<EPaperAPIUtils> ePaperAPIUtilsProvider, Provider<FileCacheManager> fileCacheProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    return new LoadEditionsDefsInteractor_Factory(ePaperAPIUtilsProvider, fileCacheProvider, targetConstantsProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  /**
   * The caller supplies resolved values, and this method skips the four base-field setter calls
   * that provideInstance performs.
   */
  public static LoadEditionsDefsInteractor newLoadEditionsDefsInteractor(
      EPaperAPIUtils ePaperAPIUtils, FileCacheManager fileCacheManager,
      TargetConstants targetConstants) {
    return new LoadEditionsDefsInteractor(ePaperAPIUtils, fileCacheManager, targetConstants);
  }

  public static LoadEditionsDefsInteractor provideInstance(
      Provider<EPaperAPIUtils> ePaperAPIUtilsProvider, Provider<FileCacheManager> fileCacheProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    // The object must exist before the setters below can run. Constructor arguments are resolved
    // left to right, so the API utilities are requested before the file cache manager and the
    // target constants.
    LoadEditionsDefsInteractor instance = new LoadEditionsDefsInteractor(ePaperAPIUtilsProvider.get(), fileCacheProvider.get(), targetConstantsProvider.get());
    // Same four setters in the same order as
    // LoadEditionsDefsInteractor_MembersInjector.injectMembers, so both paths end with identical
    // base fields.
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
    return instance;
  }
}

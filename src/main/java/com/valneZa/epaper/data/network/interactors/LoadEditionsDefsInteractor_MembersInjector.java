/*
 * Sets the four base-interactor fields on a LoadEditionsDefsInteractor that already exists,
 * resolving each stored Provider only when injectMembers runs. The four calls match the ones
 * LoadEditionsDefsInteractor_Factory.provideInstance makes after construction, which fits objects
 * built through newLoadEditionsDefsInteractor. The constructor dependencies (API utilities, file
 * cache manager, target constants) are not handled here.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadEditionsDefsInteractor_MembersInjector implements MembersInjector<LoadEditionsDefsInteractor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  public LoadEditionsDefsInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
  }

  /**
   * Creating the injector resolves no provider; values are fetched only at injection time.
   */
  public static MembersInjector<LoadEditionsDefsInteractor> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    return new LoadEditionsDefsInteractor_MembersInjector(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  @Override
  public void injectMembers(LoadEditionsDefsInteractor instance) {
    // Each call asks every provider again, so a second injection on the same object replaces its
    // four fields with whatever the providers return then.
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
  }
}

/*
 * Wires the four shared base-interactor dependencies into a BasePushInteractor that has already
 * been constructed somewhere else. One Provider is stored per dependency, through either the
 * constructor or the static create. Each injectMembers call resolves every provider once and
 * passes the result to the matching BaseInteractor_MembersInjector setter. The type parameter T
 * only fixes the target type; no field or call depends on it.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePushInteractor_MembersInjector<T> implements MembersInjector<BasePushInteractor<T>> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  public BasePushInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
  }

  /**
   * T cannot be inferred from the arguments, so it comes from the assignment or an explicit type
   * argument at the call site; every instance wraps the same four providers regardless of T.
   */
  public static <T> MembersInjector<BasePushInteractor<T>> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    return new BasePushInteractor_MembersInjector<T>(
        networkUtilsProvider,
        httpClientProvider,
        baseHandlerUtilsProvider,
        networkTargetConstantsProvider);
  }

  @Override
  public void injectMembers(BasePushInteractor<T> instance) {
    // Every injectMembers call asks each provider for a value again, so whether two instances
    // share an object depends on the provider's binding and not on this class.
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
  }
}

/*
 * Fills the four injected fields of a BaseInteractor from Dagger providers: network utilities,
 * HTTP client provider, handler utilities and network target constants. injectMembers takes one
 * value from each provider and passes it to the matching static setter. The factories and
 * injectors of FuWCheckingInteractor, GsonInteractor and ShareDataInteractor call these static
 * setters directly, so they all wire the base fields the same way. The type parameter T is only
 * carried through to BaseInteractor<T>.
 */
package com.valneZa.h24.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInteractor_MembersInjector<T> implements MembersInjector<BaseInteractor<T>> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  public BaseInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
  }

  /**
   * The generic static method lets one injector class serve BaseInteractor<T> for any T the caller
   * fixes.
   */
  public static <T> MembersInjector<BaseInteractor<T>> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    return new BaseInteractor_MembersInjector<T>(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  @Override
  public void injectMembers(BaseInteractor<T> instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectHttpClientProvider(instance, httpClientProvider.get());
    injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
  }

  /**
   * Writes straight to the interactor's field, which is reachable only because this class sits in
   * the same package as BaseInteractor.
   */
  public static <T> void injectNetworkUtils(BaseInteractor<T> instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static <T> void injectHttpClientProvider(BaseInteractor<T> instance,
      HttpClientProvider httpClientProvider) {
    instance.httpClientProvider = httpClientProvider;
  }

  public static <T> void injectBaseHandlerUtils(BaseInteractor<T> instance,
      BaseHandlerUtils baseHandlerUtils) {
    instance.baseHandlerUtils = baseHandlerUtils;
  }

  public static <T> void injectNetworkTargetConstants(BaseInteractor<T> instance,
      NetworkTargetConstants networkTargetConstants) {
    instance.networkTargetConstants = networkTargetConstants;
  }
}

/*
 * Injects the five field dependencies into an existing ShareDataInteractor, reusing the static
 * setters of BaseInteractor_MembersInjector and GsonInteractor_MembersInjector. TargetConstants is
 * absent because ShareDataInteractor receives it through its constructor. This injector therefore
 * only completes an object that was already built with that value.
 */
package com.valneZa.h24.epaper.data.network.interactors;

import com.google.gson.Gson;
import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDataInteractor_MembersInjector implements MembersInjector<ShareDataInteractor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  /**
   * This is the only provider beyond the four base ones, and it fills the field declared by
   * GsonInteractor.
   */
  private final Provider<Gson> gsonProvider;

  public ShareDataInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Stores the providers without calling them, and no dependency is resolved until injectMembers.
   */
  public static MembersInjector<ShareDataInteractor> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    return new ShareDataInteractor_MembersInjector(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ShareDataInteractor instance) {
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
    GsonInteractor_MembersInjector.injectGson(instance, gsonProvider.get());
  }
}

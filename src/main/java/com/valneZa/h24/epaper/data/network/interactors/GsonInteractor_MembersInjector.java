/*
 * Wires a GsonInteractor with the four BaseInteractor fields plus a Gson instance. injectMembers
 * reuses the base setters and then calls its own injectGson. Because injectGson is public and
 * static, the injectors and factories of FuWCheckingInteractor and ShareDataInteractor use it to
 * set the Gson field without repeating the assignment.
 */
package com.valneZa.h24.epaper.data.network.interactors;

import com.google.gson.Gson;
import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GsonInteractor_MembersInjector<T> implements MembersInjector<GsonInteractor<T>> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  /**
   * This is the extra provider beyond the base four, and its value ends up in GsonInteractor.gson.
   */
  private final Provider<Gson> gsonProvider;

  public GsonInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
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

  public static <T> MembersInjector<GsonInteractor<T>> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    return new GsonInteractor_MembersInjector<T>(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GsonInteractor<T> instance) {
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the package-visible field as given. A null passed here is stored as null until the
   * field is injected again.
   */
  public static <T> void injectGson(GsonInteractor<T> instance, Gson gson) {
    instance.gson = gson;
  }
}

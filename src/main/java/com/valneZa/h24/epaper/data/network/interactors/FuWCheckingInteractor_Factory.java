/*
 * Supplies fully wired FuWCheckingInteractor objects to Dagger. provideInstance creates the
 * interactor with its no-argument constructor. It then fills the four BaseInteractor fields
 * through BaseInteractor_MembersInjector and the Gson field through
 * GsonInteractor_MembersInjector, so an object returned by get() has all five dependencies set.
 * The five provider types held here are the same ones FuWCheckingInteractor_MembersInjector uses.
 */
package com.valneZa.h24.epaper.data.network.interactors;

import com.google.gson.Gson;
import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuWCheckingInteractor_Factory implements Factory<FuWCheckingInteractor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  private final Provider<Gson> gsonProvider;

  public FuWCheckingInteractor_Factory(Provider<NetworkUtils> networkUtilsProvider,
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
   * Every call builds and wires a new interactor, and nothing is cached here.
   */
  @Override
  public FuWCheckingInteractor get() {
    return provideInstance(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider, gsonProvider);
  }

  public static FuWCheckingInteractor_Factory create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    return new FuWCheckingInteractor_Factory(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider, gsonProvider);
  }

  /**
   * Returns a bare instance, and none of the five injected fields are set here. A caller using it
   * must pass it through FuWCheckingInteractor_MembersInjector or the static inject methods before
   * the interactor has its dependencies.
   */
  public static FuWCheckingInteractor newFuWCheckingInteractor() {
    return new FuWCheckingInteractor();
  }

  /**
   * Construction comes first because fields can only be written on an existing object. Base fields
   * are set before gson, matching the order used by injectMembers, and each provider's get() is
   * called exactly once per instance.
   */
  public static FuWCheckingInteractor provideInstance(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    FuWCheckingInteractor instance = new FuWCheckingInteractor();
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
    GsonInteractor_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }
}

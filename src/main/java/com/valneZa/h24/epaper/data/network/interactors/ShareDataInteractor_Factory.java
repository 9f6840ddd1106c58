/*
 * Supplies fully wired ShareDataInteractor objects to Dagger. Unlike FuWCheckingInteractor, this
 * interactor takes TargetConstants through its constructor, so that provider is read first and its
 * value passed to new. The remaining five dependencies are then set as fields through the
 * BaseInteractor and GsonInteractor member injectors. Six providers are held here, while
 * ShareDataInteractor_MembersInjector holds five, because the constructor argument is not part of
 * member injection.
 */
package com.valneZa.h24.epaper.data.network.interactors;

import com.google.gson.Gson;
import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDataInteractor_Factory implements Factory<ShareDataInteractor> {
  /**
   * Supplies the constructor argument, which is the only dependency not delivered by field
   * injection.
   */
  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  private final Provider<Gson> gsonProvider;

  public ShareDataInteractor_Factory(Provider<TargetConstants> targetConstantsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    this.targetConstantsProvider = targetConstantsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShareDataInteractor get() {
    return provideInstance(targetConstantsProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider, gsonProvider);
  }

  public static ShareDataInteractor_Factory create(Provider<TargetConstants> targetConstantsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    return new ShareDataInteractor_Factory(targetConstantsProvider, networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider, gsonProvider);
  }

  /**
   * Builds the object with only its constructor dependency. The five injected fields are not set
   * here, so ShareDataInteractor_MembersInjector or the static inject methods must run on the
   * result.
   */
  public static ShareDataInteractor newShareDataInteractor(TargetConstants targetConstants) {
    return new ShareDataInteractor(targetConstants);
  }

  public static ShareDataInteractor provideInstance(Provider<TargetConstants> targetConstantsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<Gson> gsonProvider) {
    // Constructor injection has to happen before field injection, because fields can only be
    // written on an object that exists. The base fields, then gson, follow the same order as the
    // members injector.
    ShareDataInteractor instance = new ShareDataInteractor(targetConstantsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
    GsonInteractor_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }
}

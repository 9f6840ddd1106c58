/*
 * Sets the four base-interactor fields on a FindEditionsInteractor that already exists, and pulls
 * each value from its stored Provider only when injection happens. injectMembers makes the same
 * four BaseInteractor_MembersInjector calls that FindEditionsInteractor_Factory.provideInstance
 * makes after construction, which fits objects obtained through newFindEditionsInteractor. The
 * constructor dependencies, the API utilities and the file cache manager, are left untouched.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor_MembersInjector;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindEditionsInteractor_MembersInjector implements MembersInjector<FindEditionsInteractor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  public FindEditionsInteractor_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.httpClientProvider = httpClientProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
  }

  /**
   * Only the injector is built here; no provider is resolved until injectMembers runs.
   */
  public static MembersInjector<FindEditionsInteractor> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider) {
    return new FindEditionsInteractor_MembersInjector(networkUtilsProvider, httpClientProvider, baseHandlerUtilsProvider, networkTargetConstantsProvider);
  }

  @Override
  public void injectMembers(FindEditionsInteractor instance) {
    // The providers are resolved again on every call, so injecting the same object twice
    // overwrites its four fields with whatever the providers return the second time.
    BaseInteractor_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    BaseInteractor_MembersInjector.injectHttpClientProvider(instance, httpClientProvider.get());
    BaseInteractor_MembersInjector.injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    BaseInteractor_MembersInjector.injectNetworkTargetConstants(instance, networkTargetConstantsProvider.get());
  }
}

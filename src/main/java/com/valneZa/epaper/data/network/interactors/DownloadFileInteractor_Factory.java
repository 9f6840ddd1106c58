/*
 * Builds DownloadFileInteractor objects whose only dependency, an HttpClientProvider, goes in
 * through the constructor. get delegates to provideInstance, which resolves the stored provider at
 * call time, while newDownloadFileInteractor takes an already resolved value. No fields are set
 * after construction.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.h24.epaper.data.network.HttpClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileInteractor_Factory implements Factory<DownloadFileInteractor> {
  private final Provider<HttpClientProvider> httpClientProvider;

  public DownloadFileInteractor_Factory(Provider<HttpClientProvider> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public DownloadFileInteractor get() {
    return provideInstance(httpClientProvider);
  }

  public static DownloadFileInteractor_Factory create(
      Provider<HttpClientProvider> httpClientProvider) {
    return new DownloadFileInteractor_Factory(httpClientProvider);
  }

  public static DownloadFileInteractor newDownloadFileInteractor(HttpClientProvider httpClientProvider) {
    return new DownloadFileInteractor(httpClientProvider);
  }

  public static DownloadFileInteractor provideInstance(
      Provider<HttpClientProvider> httpClientProvider) {
    // The provider is resolved on each call and a new interactor is constructed each time; this
    // factory keeps nothing between calls.
    DownloadFileInteractor instance = new DownloadFileInteractor(httpClientProvider.get());
    return instance;
  }
}

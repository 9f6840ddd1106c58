/*
 * Builds DownloadModelProvider objects from a single URLUtils provider. get() delegates to
 * provideInstance, which resolves the provider and constructs a new object each time, while
 * newDownloadModelProvider accepts a URLUtils that is already resolved.
 */
package com.valneZa.epaper.domain.editions.loading;

import com.valneZa.epaper.misc.utils.URLUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadModelProvider_Factory implements Factory<DownloadModelProvider> {
  private final Provider<URLUtils> urlUtilsProvider;

  public DownloadModelProvider_Factory(Provider<URLUtils> urlUtilsProvider) {
    this.urlUtilsProvider = urlUtilsProvider;
  }

  public static DownloadModelProvider_Factory create(Provider<URLUtils> urlUtilsProvider) {
    return new DownloadModelProvider_Factory(urlUtilsProvider);
  }

  public static DownloadModelProvider newDownloadModelProvider(URLUtils urlUtils) {
    return new DownloadModelProvider(urlUtils);
  }

  /**
   * The provider is consulted on every call, not once when the factory is created.
   */
  public static DownloadModelProvider provideInstance(Provider<URLUtils> urlUtilsProvider) {
    return new DownloadModelProvider(urlUtilsProvider.get());
  }

  @Override
  public DownloadModelProvider get() {
    return provideInstance(urlUtilsProvider);
  }
}

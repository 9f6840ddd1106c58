/*
 * Builds HttpClientProvider objects for Dagger from a Context provider. get() and provideInstance
 * read the Context at call time and wrap it in a new HttpClientProvider, while
 * newHttpClientProvider takes a Context the caller already holds.
 */
package com.valneZa.h24.epaper.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientProvider_Factory implements Factory<HttpClientProvider> {
  private final Provider<Context> contextProvider;

  public HttpClientProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpClientProvider get() {
    return provideInstance(contextProvider);
  }

  public static HttpClientProvider_Factory create(Provider<Context> contextProvider) {
    return new HttpClientProvider_Factory(contextProvider);
  }

  public static HttpClientProvider newHttpClientProvider(Context context) {
    return new HttpClientProvider(context);
  }

  /**
   * Each call asks contextProvider for a Context and constructs a fresh HttpClientProvider, and
   * nothing is cached here.
   */
  public static HttpClientProvider provideInstance(Provider<Context> contextProvider) {
    return new HttpClientProvider(contextProvider.get());
  }
}

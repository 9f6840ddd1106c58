/*
 * Produces the OkHttpClient binding from a HttpClientProvider. get() resolves the
 * HttpClientProvider, passes it to AppModule.provideOkHttpClient, and returns the client after a
 * null check. Every lookup repeats both steps, so this class keeps no client between calls.
 */
package com.valneZa.h24.epaper.di.modules;

import com.valneZa.h24.epaper.data.network.HttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;
  /**
   * This provider yields a HttpClientProvider, not an OkHttpClient; that value is the argument the
   * module method turns into the client.
   */
  private final Provider<HttpClientProvider> httpClientProvider;

  public AppModule_ProvideOkHttpClientFactory(AppModule module,
      Provider<HttpClientProvider> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  public static AppModule_ProvideOkHttpClientFactory create(AppModule module,
      Provider<HttpClientProvider> httpClientProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, httpClientProvider);
  }

  /**
   * Proxies {@link AppModule#provideOkHttpClient(HttpClientProvider)}.
   */
  public static OkHttpClient provideInstance(AppModule module,
      Provider<HttpClientProvider> httpClientProvider) {
    // The HttpClientProvider is resolved before the module method runs, so a failure inside that
    // provider stops the lookup before provideOkHttpClient is reached.
    return proxyProvideOkHttpClient(module, httpClientProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideOkHttpClient(HttpClientProvider)}.
   */
  public static OkHttpClient proxyProvideOkHttpClient(AppModule instance,
      HttpClientProvider httpClient) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpClientProvider);
  }
}

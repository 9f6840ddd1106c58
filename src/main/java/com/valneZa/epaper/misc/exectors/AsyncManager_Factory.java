/*
 * Builds AsyncManager objects for Dagger, each given the Executor that the stored provider returns
 * at the moment of the call. get() delegates to the static provideInstance, and create wraps a
 * provider in a new factory.
 */
package com.valneZa.epaper.misc.exectors;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AsyncManager_Factory implements Factory<AsyncManager> {
  private final Provider<Executor> executorProvider;

  public AsyncManager_Factory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public AsyncManager get() {
    return provideInstance(executorProvider);
  }

  public static AsyncManager provideInstance(Provider<Executor> executorProvider) {
    // Nothing is cached here, so each call yields a separate AsyncManager, even when the provider
    // always returns the same Executor.
    return new AsyncManager(executorProvider.get());
  }

  public static AsyncManager_Factory create(Provider<Executor> executorProvider) {
    return new AsyncManager_Factory(executorProvider);
  }

  /** Proxies {@link AsyncManager#AsyncManager(Executor)}. */
  public static AsyncManager newAsyncManager(Executor executor) {
    return new AsyncManager(executor);
  }
}

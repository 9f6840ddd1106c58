/*
 * Dagger Factory for NetworkUtils. get() and provideInstance read the Context provider and build a
 * new instance, while newNetworkUtils takes a ready Context. The factory keeps nothing, so the
 * single instance that @Singleton asks for must come from whoever caches get().
 */
package com.valneZa.h24.epaper.misc.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<Context> contextProvider;

  public NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return provideInstance(contextProvider);
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils provideInstance(Provider<Context> contextProvider) {
    return new NetworkUtils(contextProvider.get());
  }

  public static NetworkUtils newNetworkUtils(Context context) {
    return new NetworkUtils(context);
  }
}

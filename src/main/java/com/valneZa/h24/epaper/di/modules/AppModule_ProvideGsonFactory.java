/*
 * Provides the Gson binding by forwarding every get() to AppModule.provideGson and rejects a null
 * result with a NullPointerException.
 */
package com.valneZa.h24.epaper.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideGsonFactory create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideGson()}.
   */
  public static Gson provideInstance(AppModule module) {
    return proxyProvideGson(module);
  }

  /**
   * Proxies {@link AppModule#provideGson()}.
   */
  public static Gson proxyProvideGson(AppModule instance) {
    // No Gson is stored here, so two get() calls make two calls to provideGson, and each returns
    // whatever that method gives at that moment.
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }
}

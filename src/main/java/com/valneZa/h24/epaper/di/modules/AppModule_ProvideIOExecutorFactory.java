/*
 * Supplies an Executor by forwarding each get() to AppModule.provideIOExecutor and checks the
 * result for null before returning it.
 */
package com.valneZa.h24.epaper.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppModule_ProvideIOExecutorFactory implements Factory<Executor> {
  private final AppModule module;

  public AppModule_ProvideIOExecutorFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideIOExecutorFactory create(AppModule module) {
    return new AppModule_ProvideIOExecutorFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideIOExecutor()}.
   */
  public static Executor provideInstance(AppModule module) {
    return proxyProvideIOExecutor(module);
  }

  /**
   * Proxies {@link AppModule#provideIOExecutor()}.
   */
  public static Executor proxyProvideIOExecutor(AppModule instance) {
    // checkNotNull throws a NullPointerException with the quoted message when the module method
    // returns null, so a null executor fails when it is injected instead of on the first execute
    // call a consumer makes.
    return Preconditions.checkNotNull(
        instance.provideIOExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Executor get() {
    return provideInstance(module);
  }
}

/*
 * Supplies an Alvi to Dagger by passing each get() call through provideInstance and the proxy to
 * AppModule.provideAlvi$app_zURelease, and refuses a null result, so consumers of this binding
 * never receive null.
 */
package com.valneZa.h24.epaper.di.modules;

import com.melrefen.Alvi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAlvi$app_zUReleaseFactory implements Factory<Alvi> {
  /**
   * No Alvi is stored in this class, so every get() call reaches the module method again; any
   * sharing of one Alvi depends on what that method returns.
   */
  private final AppModule module;

  public AppModule_ProvideAlvi$app_zUReleaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideAlvi$app_zUReleaseFactory create(AppModule module) {
    return new AppModule_ProvideAlvi$app_zUReleaseFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideAlvi$app_zURelease()}.
   */
  public static Alvi provideInstance(AppModule module) {
    return proxyProvideAlvi$app_zURelease(module);
  }

  /**
   * Proxies {@link AppModule#provideAlvi$app_zURelease()}.
   */
  public static Alvi proxyProvideAlvi$app_zURelease(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAlvi$app_zURelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Alvi get() {
    return provideInstance(module);
  }
}

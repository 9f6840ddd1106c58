/*
 * Supplies the AppExecutors binding by calling AppModule.provideAppExector$app_zURelease each time
 * get() runs. The static create method builds the factory, and Preconditions.checkNotNull turns a
 * null return into a NullPointerException.
 */
package com.valneZa.h24.epaper.di.modules;

import com.valneZa.epaper.misc.coroutines.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppExector$app_zUReleaseFactory implements Factory<AppExecutors> {
  /**
   * This field lives as long as the factory does; get() passes it through provideInstance to the
   * proxy, and the module method is called there.
   */
  private final AppModule module;

  public AppModule_ProvideAppExector$app_zUReleaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideAppExector$app_zUReleaseFactory create(AppModule module) {
    return new AppModule_ProvideAppExector$app_zUReleaseFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideAppExector$app_zURelease()}.
   */
  public static AppExecutors provideInstance(AppModule module) {
    return proxyProvideAppExector$app_zURelease(module);
  }

  /**
   * Proxies {@link AppModule#provideAppExector$app_zURelease()}.
   */
  public static AppExecutors proxyProvideAppExector$app_zURelease(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppExector$app_zURelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppExecutors get() {
    return provideInstance(module);
  }
}

/*
 * Turns the bound Application into the Context binding. get() resolves the Application from its
 * provider, hands it to AppModule.provideApplicationContext, and throws a NullPointerException if
 * that method returns null. The Application is looked up again on every get(), so this factory
 * keeps nothing between calls.
 */
package com.valneZa.h24.epaper.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;
  /**
   * provideInstance calls get() on this provider once per lookup, before the module method runs.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideApplicationContextFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideApplicationContext(Application)}.
   */
  public static Context provideInstance(AppModule module, Provider<Application> applicationProvider) {
    return proxyProvideApplicationContext(module, applicationProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideApplicationContext(Application)}.
   */
  public static Context proxyProvideApplicationContext(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }
}

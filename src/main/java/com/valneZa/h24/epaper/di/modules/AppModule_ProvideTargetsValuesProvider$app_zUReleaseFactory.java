/*
 * Supplies the TargetHardcodedValues binding by calling
 * AppModule.provideTargetsValuesProvider$app_zURelease each time get() runs. It takes no other
 * dependencies and refuses a null result with a NullPointerException.
 */
package com.valneZa.h24.epaper.di.modules;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTargetsValuesProvider$app_zUReleaseFactory implements Factory<TargetHardcodedValues> {
  private final AppModule module;

  public AppModule_ProvideTargetsValuesProvider$app_zUReleaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideTargetsValuesProvider$app_zUReleaseFactory create(AppModule module) {
    return new AppModule_ProvideTargetsValuesProvider$app_zUReleaseFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideTargetsValuesProvider$app_zURelease()}.
   */
  public static TargetHardcodedValues provideInstance(AppModule module) {
    return proxyProvideTargetsValuesProvider$app_zURelease(module);
  }

  /**
   * Proxies {@link AppModule#provideTargetsValuesProvider$app_zURelease()}.
   */
  public static TargetHardcodedValues proxyProvideTargetsValuesProvider$app_zURelease(AppModule instance) {
    // Injection sites receive the value returned here as their TargetHardcodedValues. The call
    // repeats on every get(), so whether they share one instance is up to the module method.
    return Preconditions.checkNotNull(
        instance.provideTargetsValuesProvider$app_zURelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TargetHardcodedValues get() {
    return provideInstance(module);
  }
}

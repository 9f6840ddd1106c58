/*
 * Supplies SharedPreferences by calling PreferenceModule.provideFuWPreference$app_zURelease with a
 * Context taken from the injected provider. get() routes through provideInstance to the static
 * proxy, which is the one place the module is called and its result checked.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideFuWPreference$app_zUReleaseFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideFuWPreference$app_zUReleaseFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceModule_ProvideFuWPreference$app_zUReleaseFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideFuWPreference$app_zUReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences provideInstance(PreferenceModule module,
      Provider<Context> contextProvider) {
    // contextProvider.get() runs on each call, and the returned preferences are not stored, so
    // repeated get() calls repeat the module call.
    return proxyProvideFuWPreference$app_zURelease(module, contextProvider.get());
  }

  public static SharedPreferences proxyProvideFuWPreference$app_zURelease(PreferenceModule instance,
      Context context) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideFuWPreference$app_zURelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }
}

/*
 * Yields the SharedPreferences that PreferenceModule.providePrivateAppPreference$app_zURelease
 * creates from a Context. The context provider is consulted only when get() is called, not at
 * construction. The module is then called through the proxy method and its answer checked for
 * null.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePrivateAppPreference$app_zUReleaseFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePrivateAppPreference$app_zUReleaseFactory(
      PreferenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceModule_ProvidePrivateAppPreference$app_zUReleaseFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePrivateAppPreference$app_zUReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences provideInstance(PreferenceModule module,
      Provider<Context> contextProvider) {
    // The context is resolved and the module called again on each invocation, since no result is
    // held.
    return proxyProvidePrivateAppPreference$app_zURelease(module, contextProvider.get());
  }

  public static SharedPreferences proxyProvidePrivateAppPreference$app_zURelease(
      PreferenceModule instance, Context context) {
    // When the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePrivateAppPreference$app_zURelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }
}

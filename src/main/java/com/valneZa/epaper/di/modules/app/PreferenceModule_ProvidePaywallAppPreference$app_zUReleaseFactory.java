/*
 * Provides the SharedPreferences built by
 * PreferenceModule.providePaywallAppPreference$app_zURelease. A Context is pulled from the
 * provider at each get() and passed through provideInstance to the proxy method. The module's
 * result is returned after a null check.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePaywallAppPreference$app_zUReleaseFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePaywallAppPreference$app_zUReleaseFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceModule_ProvidePaywallAppPreference$app_zUReleaseFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePaywallAppPreference$app_zUReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences provideInstance(PreferenceModule module,
      Provider<Context> contextProvider) {
    // Because the proxy takes a plain Context, code that already holds one can call it directly
    // and skip the provider lookup.
    return proxyProvidePaywallAppPreference$app_zURelease(module, contextProvider.get());
  }

  public static SharedPreferences proxyProvidePaywallAppPreference$app_zURelease(
      PreferenceModule instance, Context context) {
    // A null preferences object stops here with a NullPointerException carrying this message.
    // Nothing is cached, so the next get() tries again.
    return Preconditions.checkNotNull(instance.providePaywallAppPreference$app_zURelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }
}

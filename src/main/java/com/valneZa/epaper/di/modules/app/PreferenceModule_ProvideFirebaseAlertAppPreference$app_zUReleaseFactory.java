/*
 * Exposes, as a Factory, the SharedPreferences returned by
 * PreferenceModule.provideFirebaseAlertAppPreference$app_zURelease. The Context comes from the
 * provider given at construction and is read only when get() runs. The other preference factories
 * in this package have the same shape and differ only in which module method they call.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideFirebaseAlertAppPreference$app_zUReleaseFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideFirebaseAlertAppPreference$app_zUReleaseFactory(
      PreferenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceModule_ProvideFirebaseAlertAppPreference$app_zUReleaseFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideFirebaseAlertAppPreference$app_zUReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences provideInstance(PreferenceModule module,
      Provider<Context> contextProvider) {
    // Every call resolves the context and invokes the module again, because no instance is kept
    // here.
    return proxyProvideFirebaseAlertAppPreference$app_zURelease(module, contextProvider.get());
  }

  public static SharedPreferences proxyProvideFirebaseAlertAppPreference$app_zURelease(
      PreferenceModule instance, Context context) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideFirebaseAlertAppPreference$app_zURelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }
}

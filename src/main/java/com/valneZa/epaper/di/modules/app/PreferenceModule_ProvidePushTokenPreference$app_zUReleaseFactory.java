/*
 * Makes the SharedPreferences from PreferenceModule.providePushTokenPreference$app_zURelease
 * available through Factory.get(). A Context is read from its provider on every call and handed to
 * the proxy, which invokes the module and refuses a null return.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePushTokenPreference$app_zUReleaseFactory implements Factory<SharedPreferences> {
  /**
   * The module is kept for the factory's lifetime and receives every call, while the context is
   * looked up fresh each time.
   */
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePushTokenPreference$app_zUReleaseFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferenceModule_ProvidePushTokenPreference$app_zUReleaseFactory create(
      PreferenceModule module, Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePushTokenPreference$app_zUReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences provideInstance(PreferenceModule module,
      Provider<Context> contextProvider) {
    return proxyProvidePushTokenPreference$app_zURelease(module, contextProvider.get());
  }

  public static SharedPreferences proxyProvidePushTokenPreference$app_zURelease(
      PreferenceModule instance, Context context) {
    // checkNotNull raises NullPointerException with this message for a null result, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.providePushTokenPreference$app_zURelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }
}

/*
 * Supplies the FirebaseRemoteConfig binding and has no dependencies of its own. get() calls
 * AppModule.provideFirebaseRemoteConfig$app_zURelease through provideInstance and the proxy, and a
 * null return becomes a NullPointerException instead of reaching injected fields.
 */
package com.valneZa.h24.epaper.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseRemoteConfig$app_zUReleaseFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public AppModule_ProvideFirebaseRemoteConfig$app_zUReleaseFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideFirebaseRemoteConfig$app_zUReleaseFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseRemoteConfig$app_zUReleaseFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideFirebaseRemoteConfig$app_zURelease()}.
   */
  public static FirebaseRemoteConfig provideInstance(AppModule module) {
    return proxyProvideFirebaseRemoteConfig$app_zURelease(module);
  }

  /**
   * Proxies {@link AppModule#provideFirebaseRemoteConfig$app_zURelease()}.
   */
  public static FirebaseRemoteConfig proxyProvideFirebaseRemoteConfig$app_zURelease(AppModule instance) {
    // The module method runs on every lookup, so whether callers share one FirebaseRemoteConfig
    // depends on what that method returns, not on this class.
    return Preconditions.checkNotNull(
        instance.provideFirebaseRemoteConfig$app_zURelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }
}

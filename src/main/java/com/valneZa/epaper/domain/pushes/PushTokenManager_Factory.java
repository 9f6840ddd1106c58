/*
 * Builds PushTokenManager objects from an AsyncManager provider and a PushPreferences provider.
 * get() resolves both through provideInstance and constructs a new manager each time, and
 * newPushTokenManager does the same from ready instances.
 */
package com.valneZa.epaper.domain.pushes;

import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.preferences.PushPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenManager_Factory implements Factory<PushTokenManager> {
  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<PushPreferences> pushPreferenceProvider;

  public PushTokenManager_Factory(Provider<AsyncManager> asyncManagerProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    this.asyncManagerProvider = asyncManagerProvider;
    this.pushPreferenceProvider = pushPreferenceProvider;
  }

  @Override
  public PushTokenManager get() {
    // Every call resolves both providers again and returns a new PushTokenManager.
    return provideInstance(asyncManagerProvider, pushPreferenceProvider);
  }

  public static PushTokenManager_Factory create(Provider<AsyncManager> asyncManagerProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    // Stores the providers only; nothing is resolved until get() is called.
    return new PushTokenManager_Factory(asyncManagerProvider, pushPreferenceProvider);
  }

  public static PushTokenManager newPushTokenManager(AsyncManager asyncManager,
      PushPreferences pushPreferences) {
    return new PushTokenManager(asyncManager, pushPreferences);
  }

  public static PushTokenManager provideInstance(Provider<AsyncManager> asyncManagerProvider,
      Provider<PushPreferences> pushPreferenceProvider) {
    // AsyncManager is looked up before PushPreferences, so if that first lookup throws,
    // PushPreferences is never requested.
    return new PushTokenManager(asyncManagerProvider.get(), pushPreferenceProvider.get());
  }
}

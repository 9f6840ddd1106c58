/*
 * Builds SystemNotificationManager objects from a single Context provider, resolving it on each
 * get() call through provideInstance; newSystemNotificationManager takes a Context directly
 * instead.
 */
package com.valneZa.epaper.domain.pushes;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemNotificationManager_Factory implements Factory<SystemNotificationManager> {
  private final Provider<Context> contextProvider;

  public SystemNotificationManager_Factory(Provider<Context> contextProvider) {
    // Stored without a null check, so a null provider only fails when get() runs.
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemNotificationManager get() {
    // Returns a new SystemNotificationManager on every call, each built from a fresh lookup of the
    // context provider.
    return provideInstance(contextProvider);
  }

  public static SystemNotificationManager_Factory create(Provider<Context> contextProvider) {
    return new SystemNotificationManager_Factory(contextProvider);
  }

  public static SystemNotificationManager newSystemNotificationManager(Context context) {
    return new SystemNotificationManager(context);
  }

  public static SystemNotificationManager provideInstance(Provider<Context> contextProvider) {
    return new SystemNotificationManager(contextProvider.get());
  }
}

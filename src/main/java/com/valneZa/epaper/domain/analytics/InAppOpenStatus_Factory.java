/*
 * Dagger factory that builds InAppOpenStatus from a single AuthManager provider. get() and
 * provideInstance resolve that provider on each call and construct a new object, while
 * newInAppOpenStatus takes an AuthManager directly.
 */
package com.valneZa.epaper.domain.analytics;

import com.valneZa.epaper.domain.account.AuthManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppOpenStatus_Factory implements Factory<InAppOpenStatus> {
  private final Provider<AuthManager> authManagerProvider;

  public InAppOpenStatus_Factory(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public InAppOpenStatus get() {
    return provideInstance(authManagerProvider);
  }

  public static InAppOpenStatus_Factory create(Provider<AuthManager> authManagerProvider) {
    return new InAppOpenStatus_Factory(authManagerProvider);
  }

  public static InAppOpenStatus newInAppOpenStatus(AuthManager authManager) {
    return new InAppOpenStatus(authManager);
  }

  public static InAppOpenStatus provideInstance(Provider<AuthManager> authManagerProvider) {
    // The AuthManager is fetched at call time, not when create builds the factory.
    return new InAppOpenStatus(authManagerProvider.get());
  }
}

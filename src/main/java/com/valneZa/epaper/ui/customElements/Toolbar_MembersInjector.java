/*
 * Gives an existing Toolbar its AuthManager: injectMembers resolves the single provider and writes
 * the result into the toolbar's authManager field through injectAuthManager, which can also be
 * called directly.
 */
package com.valneZa.epaper.ui.customElements;

import com.valneZa.epaper.domain.account.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Toolbar_MembersInjector implements MembersInjector<Toolbar> {
  private final Provider<AuthManager> authManagerProvider;

  public Toolbar_MembersInjector(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<Toolbar> create(Provider<AuthManager> authManagerProvider) {
    return new Toolbar_MembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(Toolbar instance) {
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Overwrites the field each time it is called.
   */
  public static void injectAuthManager(Toolbar instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}

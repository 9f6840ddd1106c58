/*
 * Supplies EPaperAPIUtils instances to Dagger from three providers. get() delegates to the static
 * provideInstance, which resolves the AuthManager and FuWAccountManager providers at once but
 * passes the RequestHeaderBuilder provider itself to the constructor. That leaves the timing and
 * number of header-builder lookups to EPaperAPIUtils rather than to this factory.
 */
package com.valneZa.epaper.data.network.request;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EPaperAPIUtils_Factory implements Factory<EPaperAPIUtils> {
  /**
   * Kept as a Provider all the way into EPaperAPIUtils; resolving it here would change when and
   * how often header builders are created.
   */
  private final Provider<RequestHeaderBuilder> requestHeaderBuilderProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FuWAccountManager> fuWAccountManagerProvider;

  public EPaperAPIUtils_Factory(Provider<RequestHeaderBuilder> requestHeaderBuilderProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider) {
    this.requestHeaderBuilderProvider = requestHeaderBuilderProvider;
    this.authManagerProvider = authManagerProvider;
    this.fuWAccountManagerProvider = fuWAccountManagerProvider;
  }

  @Override
  public EPaperAPIUtils get() {
    return provideInstance(requestHeaderBuilderProvider, authManagerProvider, fuWAccountManagerProvider);
  }

  public static EPaperAPIUtils_Factory create(
      Provider<RequestHeaderBuilder> requestHeaderBuilderProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider) {
    return new EPaperAPIUtils_Factory(requestHeaderBuilderProvider, authManagerProvider, fuWAccountManagerProvider);
  }

  public static EPaperAPIUtils provideInstance(
      Provider<RequestHeaderBuilder> requestHeaderBuilderProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider) {
    // Only the second and third providers are called here, and each call builds a new
    // EPaperAPIUtils.
    return new EPaperAPIUtils(requestHeaderBuilderProvider, authManagerProvider.get(), fuWAccountManagerProvider.get());
  }

  public static EPaperAPIUtils newEPaperAPIUtils(
      Provider<RequestHeaderBuilder> requestHeaderBuilderProvider, AuthManager authManager,
      FuWAccountManager fuWAccountManager) {
    // Also takes the header builder as a Provider, matching the constructor's signature.
    return new EPaperAPIUtils(requestHeaderBuilderProvider, authManager, fuWAccountManager);
  }
}

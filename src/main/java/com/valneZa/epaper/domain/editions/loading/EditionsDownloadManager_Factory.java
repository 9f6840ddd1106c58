/*
 * Builds EditionsDownloadManager objects from providers of the edition document manager, the
 * edition status manager, the editions loading controller, the account manager and the auth
 * manager. The factory stores the five providers unchanged. get() passes them to provideInstance,
 * which resolves each one and constructs a new manager. newEditionsDownloadManager skips
 * resolution for callers that already hold the dependencies.
 */
package com.valneZa.epaper.domain.editions.loading;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.account.fuw.FuWAccountManager;
import com.valneZa.epaper.domain.editions.EditionDocManager;
import com.valneZa.epaper.domain.editions.EditionStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionsDownloadManager_Factory implements Factory<EditionsDownloadManager> {
  private final Provider<EditionDocManager> editionDocManagerProvider;

  private final Provider<EditionStatusManager> editionStatusManagerProvider;

  private final Provider<EditionsLoadingController> editionsLoadingControllerProvider;

  private final Provider<FuWAccountManager> fuWAccountManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Neither this constructor nor create checks its arguments, so a null provider only surfaces as
   * a NullPointerException when get() dereferences it.
   */
  public EditionsDownloadManager_Factory(Provider<EditionDocManager> editionDocManagerProvider,
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.editionDocManagerProvider = editionDocManagerProvider;
    this.editionStatusManagerProvider = editionStatusManagerProvider;
    this.editionsLoadingControllerProvider = editionsLoadingControllerProvider;
    this.fuWAccountManagerProvider = fuWAccountManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Equivalent to calling the constructor: both simply capture the providers.
   */
  public static EditionsDownloadManager_Factory create(
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new EditionsDownloadManager_Factory(editionDocManagerProvider, editionStatusManagerProvider, editionsLoadingControllerProvider, fuWAccountManagerProvider, authManagerProvider);
  }

  public static EditionsDownloadManager newEditionsDownloadManager(
      EditionDocManager editionDocManager, EditionStatusManager editionStatusManager,
      EditionsLoadingController editionsLoadingController, FuWAccountManager fuWAccountManager,
      AuthManager authManager) {
    return new EditionsDownloadManager(editionDocManager, editionStatusManager, editionsLoadingController, fuWAccountManager, authManager);
  }

  /**
   * Resolution follows argument order: document manager, status manager, loading controller,
   * account manager, auth manager. If any provider throws, the objects already resolved are
   * discarded and no manager is built.
   */
  public static EditionsDownloadManager provideInstance(
      Provider<EditionDocManager> editionDocManagerProvider,
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<EditionsLoadingController> editionsLoadingControllerProvider,
      Provider<FuWAccountManager> fuWAccountManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new EditionsDownloadManager(editionDocManagerProvider.get(), editionStatusManagerProvider.get(), editionsLoadingControllerProvider.get(), fuWAccountManagerProvider.get(), authManagerProvider.get());
  }

  /**
   * Returns a new instance on every call. The factory keeps no reference to the managers it
   * creates, so any sharing comes only from how the providers behave.
   */
  @Override
  public EditionsDownloadManager get() {
    return provideInstance(editionDocManagerProvider, editionStatusManagerProvider, editionsLoadingControllerProvider, fuWAccountManagerProvider, authManagerProvider);
  }
}

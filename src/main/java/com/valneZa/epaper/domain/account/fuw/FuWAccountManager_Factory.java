/*
 * Supplies FuWAccountManager objects to Dagger from five providers: the FuW checking interactor,
 * AuthManager, the application state controller, FuW preferences and app executors. The
 * constructor and create only keep the providers, and get resolves all five through
 * provideInstance each time it is called. newFuWAccountManager accepts ready instances and does no
 * provider lookup. Any change to FuWAccountManager's constructor must be mirrored in the fields,
 * this constructor and all three static builders.
 */
package com.valneZa.epaper.domain.account.fuw;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.preferences.FuWPreferences;
import com.valneZa.h24.epaper.data.network.interactors.FuWCheckingInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuWAccountManager_Factory implements Factory<FuWAccountManager> {
  /**
   * Field order follows FuWAccountManager's constructor, which both provideInstance and
   * newFuWAccountManager rely on.
   */
  private final Provider<FuWCheckingInteractor> fuWCheckingInteractorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<FuWPreferences> fuWPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Nothing is resolved at construction, so a null provider only fails once get is called.
   */
  public FuWAccountManager_Factory(Provider<FuWCheckingInteractor> fuWCheckingInteractorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FuWPreferences> fuWPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.fuWCheckingInteractorProvider = fuWCheckingInteractorProvider;
    this.authManagerProvider = authManagerProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.fuWPreferencesProvider = fuWPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Static counterpart of the constructor, and it also resolves nothing.
   */
  public static FuWAccountManager_Factory create(
      Provider<FuWCheckingInteractor> fuWCheckingInteractorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FuWPreferences> fuWPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new FuWAccountManager_Factory(fuWCheckingInteractorProvider, authManagerProvider, applicationStateControllerProvider, fuWPreferencesProvider, appExecutorsProvider);
  }

  public static FuWAccountManager newFuWAccountManager(
      FuWCheckingInteractor fuWCheckingInteractor, AuthManager authManager,
      ApplicationStateController applicationStateController, FuWPreferences fuWPreferences,
      AppExecutors appExecutors) {
    return new FuWAccountManager(fuWCheckingInteractor, authManager, applicationStateController, fuWPreferences, appExecutors);
  }

  public static FuWAccountManager provideInstance(
      Provider<FuWCheckingInteractor> fuWCheckingInteractorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<FuWPreferences> fuWPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Providers are asked left to right, from the interactor to the executors. If any get throws,
    // the remaining providers are skipped and no FuWAccountManager is made.
    return new FuWAccountManager(fuWCheckingInteractorProvider.get(), authManagerProvider.get(), applicationStateControllerProvider.get(), fuWPreferencesProvider.get(), appExecutorsProvider.get());
  }

  @Override
  public FuWAccountManager get() {
    // Each call produces a separate FuWAccountManager. Any sharing of its dependencies comes from
    // the providers, not from this factory.
    return provideInstance(fuWCheckingInteractorProvider, authManagerProvider, applicationStateControllerProvider, fuWPreferencesProvider, appExecutorsProvider);
  }
}

/*
 * Builds MainScreenEditionsLoader objects for Dagger from an EditionsLoadManager, an AuthManager,
 * a DemoEditionProvider, an EditionsRefreshManager and an ApplicationStateController. The factory
 * holds five providers and resolves them only when get runs. get passes them to the static
 * provideInstance, which reads each provider once and calls the constructor. create builds the
 * factory itself, and newMainScreenEditionsLoader is the provider-free path for values already in
 * hand.
 */
package com.valneZa.epaper.ui.processing;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.editions.DemoEditionProvider;
import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.domain.editions.status.EditionsRefreshManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenEditionsLoader_Factory implements Factory<MainScreenEditionsLoader> {
  private final Provider<EditionsLoadManager> editionsLoadManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Despite its name, this field is a Provider whose get returns the DemoEditionProvider object;
   * it is not the DemoEditionProvider itself.
   */
  private final Provider<DemoEditionProvider> demoEditionProvider;

  private final Provider<EditionsRefreshManager> editionsRefreshManagerProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  public MainScreenEditionsLoader_Factory(Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    this.editionsLoadManagerProvider = editionsLoadManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.demoEditionProvider = demoEditionProvider;
    this.editionsRefreshManagerProvider = editionsRefreshManagerProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
  }

  @Override
  public MainScreenEditionsLoader get() {
    return provideInstance(editionsLoadManagerProvider, authManagerProvider, demoEditionProvider, editionsRefreshManagerProvider, applicationStateControllerProvider);
  }

  public static MainScreenEditionsLoader provideInstance(
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    // Arguments are read left to right, so the EditionsLoadManager provider is asked first and the
    // ApplicationStateController provider last. An exception from one leaves the later ones unread
    // and no loader built.
    return new MainScreenEditionsLoader(editionsLoadManagerProvider.get(), authManagerProvider.get(), demoEditionProvider.get(), editionsRefreshManagerProvider.get(), applicationStateControllerProvider.get());
  }

  public static MainScreenEditionsLoader_Factory create(
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<EditionsRefreshManager> editionsRefreshManagerProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    // No provider is read while building the factory, so dependencies that are not ready yet only
    // need to be ready by the first get.
    return new MainScreenEditionsLoader_Factory(editionsLoadManagerProvider, authManagerProvider, demoEditionProvider, editionsRefreshManagerProvider, applicationStateControllerProvider);
  }

  public static MainScreenEditionsLoader newMainScreenEditionsLoader(
      EditionsLoadManager editionsLoadManager, AuthManager authManager,
      DemoEditionProvider demoEditionProvider, EditionsRefreshManager editionsRefreshManager,
      ApplicationStateController applicationStateController) {
    // Here demoEditionProvider is the DemoEditionProvider value itself, unlike the same-named
    // factory field, which wraps it in a Provider.
    return new MainScreenEditionsLoader(editionsLoadManager, authManager, demoEditionProvider, editionsRefreshManager, applicationStateController);
  }
}

/*
 * Builds ApplciationLifecycleListener objects for Dagger from a single ApplicationStateController.
 * get() and provideInstance() pull the controller from its Provider at the moment of building,
 * while newApplciationLifecycleListener takes a controller already in hand. create() only wraps a
 * Provider in a new factory.
 */
package com.valneZa.epaper.ui.app;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplciationLifecycleListener_Factory implements Factory<ApplciationLifecycleListener> {
  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  public ApplciationLifecycleListener_Factory(
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    this.applicationStateControllerProvider = applicationStateControllerProvider;
  }

  @Override
  public ApplciationLifecycleListener get() {
    // Each call resolves the provider again, so whether listeners share one controller depends on
    // how that Provider is bound.
    return provideInstance(applicationStateControllerProvider);
  }

  public static ApplciationLifecycleListener_Factory create(
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new ApplciationLifecycleListener_Factory(applicationStateControllerProvider);
  }

  public static ApplciationLifecycleListener provideInstance(
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new ApplciationLifecycleListener(applicationStateControllerProvider.get());
  }

  public static ApplciationLifecycleListener newApplciationLifecycleListener(
      ApplicationStateController applicationStateController) {
    return new ApplciationLifecycleListener(applicationStateController);
  }
}

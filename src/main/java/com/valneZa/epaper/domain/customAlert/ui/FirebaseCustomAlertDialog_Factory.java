/*
 * Supplies FirebaseCustomAlertDialog objects from a provider of ActivityContextProvider. get()
 * goes through provideInstance, which resolves that provider and calls the constructor. This
 * factory keeps no instance between calls, so each get() returns a new dialog helper.
 * newFirebaseCustomAlertDialog builds one from an ActivityContextProvider that is already
 * resolved.
 */
package com.valneZa.epaper.domain.customAlert.ui;

import com.valneZa.epaper.misc.ui.activity.ActivityContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseCustomAlertDialog_Factory implements Factory<FirebaseCustomAlertDialog> {
  /**
   * Held as a provider and resolved only inside get() or provideInstance.
   */
  private final Provider<ActivityContextProvider> activityContextProvider;

  public FirebaseCustomAlertDialog_Factory(
      Provider<ActivityContextProvider> activityContextProvider) {
    this.activityContextProvider = activityContextProvider;
  }

  public static FirebaseCustomAlertDialog_Factory create(
      Provider<ActivityContextProvider> activityContextProvider) {
    return new FirebaseCustomAlertDialog_Factory(activityContextProvider);
  }

  public static FirebaseCustomAlertDialog newFirebaseCustomAlertDialog(
      ActivityContextProvider activityContextProvider) {
    return new FirebaseCustomAlertDialog(activityContextProvider);
  }

  public static FirebaseCustomAlertDialog provideInstance(
      Provider<ActivityContextProvider> activityContextProvider) {
    return new FirebaseCustomAlertDialog(activityContextProvider.get());
  }

  @Override
  public FirebaseCustomAlertDialog get() {
    return provideInstance(activityContextProvider);
  }
}

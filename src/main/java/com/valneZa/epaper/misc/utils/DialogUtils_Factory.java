/*
 * Builds DialogUtils for Dagger from an Activity taken from activityProvider on every get, giving
 * a new DialogUtils each time; create wraps the provider and newDialogUtils accepts an Activity
 * directly.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogUtils_Factory implements Factory<DialogUtils> {
  private final Provider<Activity> activityProvider;

  public DialogUtils_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DialogUtils get() {
    return provideInstance(activityProvider);
  }

  public static DialogUtils_Factory create(Provider<Activity> activityProvider) {
    return new DialogUtils_Factory(activityProvider);
  }

  public static DialogUtils provideInstance(Provider<Activity> activityProvider) {
    return new DialogUtils(activityProvider.get());
  }

  public static DialogUtils newDialogUtils(Activity activity) {
    return new DialogUtils(activity);
  }
}

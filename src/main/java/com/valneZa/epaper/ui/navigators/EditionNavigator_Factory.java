/*
 * Builds EditionNavigator objects for Dagger: get reads an Activity from the stored provider only
 * when called and passes it to the constructor, while newEditionNavigator accepts an Activity
 * directly.
 */
package com.valneZa.epaper.ui.navigators;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionNavigator_Factory implements Factory<EditionNavigator> {
  private final Provider<Activity> activityProvider;

  public EditionNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EditionNavigator get() {
    return provideInstance(activityProvider);
  }

  public static EditionNavigator provideInstance(Provider<Activity> activityProvider) {
    // A null provider passed to the factory only fails here, with a NullPointerException on the
    // first get.
    return new EditionNavigator(activityProvider.get());
  }

  public static EditionNavigator_Factory create(Provider<Activity> activityProvider) {
    return new EditionNavigator_Factory(activityProvider);
  }

  public static EditionNavigator newEditionNavigator(Activity activity) {
    return new EditionNavigator(activity);
  }
}

/*
 * Builds BaseNavigator objects for Dagger: get pulls an Activity from the stored provider at call
 * time and passes it to the constructor, while newBaseNavigator takes an Activity the caller
 * already has.
 */
package com.valneZa.epaper.ui.navigators;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseNavigator_Factory implements Factory<BaseNavigator> {
  private final Provider<Activity> activityProvider;

  public BaseNavigator_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BaseNavigator get() {
    return provideInstance(activityProvider);
  }

  public static BaseNavigator provideInstance(Provider<Activity> activityProvider) {
    // The provider is read here, not in the factory constructor, so each get asks for an Activity
    // anew.
    return new BaseNavigator(activityProvider.get());
  }

  public static BaseNavigator_Factory create(Provider<Activity> activityProvider) {
    return new BaseNavigator_Factory(activityProvider);
  }

  public static BaseNavigator newBaseNavigator(Activity activity) {
    return new BaseNavigator(activity);
  }
}

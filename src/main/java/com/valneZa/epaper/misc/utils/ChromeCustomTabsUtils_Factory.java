/*
 * Builds ChromeCustomTabsUtils for Dagger from an Activity: get and provideInstance fetch the
 * Activity from activityProvider at call time and construct a new object, create wraps the
 * provider, and newChromeCustomTabsUtils takes the Activity directly.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromeCustomTabsUtils_Factory implements Factory<ChromeCustomTabsUtils> {
  /**
   * Read on every get, not at construction, so the Activity is whatever the provider yields at
   * that moment.
   */
  private final Provider<Activity> activityProvider;

  public ChromeCustomTabsUtils_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ChromeCustomTabsUtils get() {
    return provideInstance(activityProvider);
  }

  public static ChromeCustomTabsUtils_Factory create(Provider<Activity> activityProvider) {
    return new ChromeCustomTabsUtils_Factory(activityProvider);
  }

  public static ChromeCustomTabsUtils provideInstance(Provider<Activity> activityProvider) {
    return new ChromeCustomTabsUtils(activityProvider.get());
  }

  public static ChromeCustomTabsUtils newChromeCustomTabsUtils(Activity activity) {
    return new ChromeCustomTabsUtils(activity);
  }
}

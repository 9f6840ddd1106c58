/*
 * Builds IntentUtils for Dagger from an Activity that get fetches through contextProvider each
 * time, making a new IntentUtils per call; create wraps the provider, and newIntentUtils takes the
 * Activity directly.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentUtils_Factory implements Factory<IntentUtils> {
  /**
   * Typed for Activity despite its name.
   */
  private final Provider<Activity> contextProvider;

  public IntentUtils_Factory(Provider<Activity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentUtils get() {
    return provideInstance(contextProvider);
  }

  public static IntentUtils_Factory create(Provider<Activity> contextProvider) {
    return new IntentUtils_Factory(contextProvider);
  }

  public static IntentUtils provideInstance(Provider<Activity> contextProvider) {
    return new IntentUtils(contextProvider.get());
  }

  public static IntentUtils newIntentUtils(Activity context) {
    return new IntentUtils(context);
  }
}

/*
 * Supplies ActivityContextProvider objects to Dagger without any dependencies, so one shared
 * factory instance serves every caller.
 */
package com.valneZa.epaper.misc.ui.activity;

import dagger.internal.Factory;

public final class ActivityContextProvider_Factory implements Factory<ActivityContextProvider> {
  /**
   * The factory holds no state, so create always returns this single instance, while get() still
   * builds a new ActivityContextProvider each time.
   */
  private static final ActivityContextProvider_Factory INSTANCE =
      new ActivityContextProvider_Factory();

  @Override
  public ActivityContextProvider get() {
    return provideInstance();
  }

  public static ActivityContextProvider provideInstance() {
    return new ActivityContextProvider();
  }

  public static ActivityContextProvider_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link ActivityContextProvider#ActivityContextProvider()}. */
  public static ActivityContextProvider newActivityContextProvider() {
    return new ActivityContextProvider();
  }
}

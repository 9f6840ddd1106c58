/*
 * Builds ScreenUtils for Dagger; having no dependencies, it shares one static INSTANCE through
 * create, while each get returns a new ScreenUtils.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.Factory;

public final class ScreenUtils_Factory implements Factory<ScreenUtils> {
  private static final ScreenUtils_Factory INSTANCE = new ScreenUtils_Factory();

  @Override
  public ScreenUtils get() {
    return provideInstance();
  }

  public static ScreenUtils_Factory create() {
    return INSTANCE;
  }

  public static ScreenUtils provideInstance() {
    return new ScreenUtils();
  }

  public static ScreenUtils newScreenUtils() {
    return new ScreenUtils();
  }
}

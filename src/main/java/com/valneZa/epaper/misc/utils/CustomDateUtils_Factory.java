/*
 * Builds CustomDateUtils for Dagger; with no dependencies, create hands back the single static
 * INSTANCE and each get makes a new CustomDateUtils.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.Factory;

public final class CustomDateUtils_Factory implements Factory<CustomDateUtils> {
  private static final CustomDateUtils_Factory INSTANCE = new CustomDateUtils_Factory();

  @Override
  public CustomDateUtils get() {
    return provideInstance();
  }

  public static CustomDateUtils_Factory create() {
    return INSTANCE;
  }

  public static CustomDateUtils provideInstance() {
    return new CustomDateUtils();
  }

  public static CustomDateUtils newCustomDateUtils() {
    return new CustomDateUtils();
  }
}

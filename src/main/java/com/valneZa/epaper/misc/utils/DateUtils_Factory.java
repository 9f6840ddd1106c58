/*
 * Builds DateUtils for Dagger; the stateless factory is shared as INSTANCE through create, and
 * every get creates a new DateUtils.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.Factory;

public final class DateUtils_Factory implements Factory<DateUtils> {
  private static final DateUtils_Factory INSTANCE = new DateUtils_Factory();

  @Override
  public DateUtils get() {
    return provideInstance();
  }

  public static DateUtils_Factory create() {
    return INSTANCE;
  }

  public static DateUtils provideInstance() {
    return new DateUtils();
  }

  public static DateUtils newDateUtils() {
    return new DateUtils();
  }
}

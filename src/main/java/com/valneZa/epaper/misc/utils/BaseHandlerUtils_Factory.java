/*
 * Builds BaseHandlerUtils for Dagger; the class needs no dependencies, so the factory holds no
 * state and create always returns the one static INSTANCE, while get gives a new object each call.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.Factory;

public final class BaseHandlerUtils_Factory implements Factory<BaseHandlerUtils> {
  private static final BaseHandlerUtils_Factory INSTANCE = new BaseHandlerUtils_Factory();

  @Override
  public BaseHandlerUtils get() {
    return provideInstance();
  }

  public static BaseHandlerUtils_Factory create() {
    return INSTANCE;
  }

  public static BaseHandlerUtils provideInstance() {
    return new BaseHandlerUtils();
  }

  public static BaseHandlerUtils newBaseHandlerUtils() {
    return new BaseHandlerUtils();
  }
}

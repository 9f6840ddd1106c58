/*
 * Supplies ZipUtils, which needs no dependencies; the factory has no state, so create hands out
 * the one shared INSTANCE, yet every get() still constructs a new ZipUtils.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.Factory;

public final class ZipUtils_Factory implements Factory<ZipUtils> {
  private static final ZipUtils_Factory INSTANCE = new ZipUtils_Factory();

  @Override
  public ZipUtils get() {
    return provideInstance();
  }

  public static ZipUtils_Factory create() {
    return INSTANCE;
  }

  public static ZipUtils newZipUtils() {
    return new ZipUtils();
  }

  public static ZipUtils provideInstance() {
    return new ZipUtils();
  }
}

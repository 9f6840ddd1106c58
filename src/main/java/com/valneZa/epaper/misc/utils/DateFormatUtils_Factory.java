/*
 * Builds DateFormatUtils for Dagger from TargetConstants: get runs provideInstance, which reads
 * targetConstantsProvider each time and constructs a new DateFormatUtils; create wraps the
 * provider, and newDateFormatUtils takes the TargetConstants value directly.
 */
package com.valneZa.epaper.misc.utils;

import com.valneZa.epaper.config.targets.TargetConstants;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateFormatUtils_Factory implements Factory<DateFormatUtils> {
  /**
   * Held for the factory's lifetime and read only inside get.
   */
  private final Provider<TargetConstants> targetConstantsProvider;

  public DateFormatUtils_Factory(Provider<TargetConstants> targetConstantsProvider) {
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public DateFormatUtils get() {
    return provideInstance(targetConstantsProvider);
  }

  public static DateFormatUtils_Factory create(Provider<TargetConstants> targetConstantsProvider) {
    return new DateFormatUtils_Factory(targetConstantsProvider);
  }

  public static DateFormatUtils provideInstance(
      Provider<TargetConstants> targetConstantsProvider) {
    return new DateFormatUtils(targetConstantsProvider.get());
  }

  public static DateFormatUtils newDateFormatUtils(TargetConstants targetConstants) {
    return new DateFormatUtils(targetConstants);
  }
}

/*
 * Builds LanguageManager instances for Dagger: get asks the stored provider for a TargetConstants
 * and passes it to the LanguageManager constructor.
 */
package com.valneZa.epaper.domain.language;

import com.valneZa.epaper.config.targets.TargetConstants;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageManager_Factory implements Factory<LanguageManager> {
  private final Provider<TargetConstants> targetConstantsProvider;

  public LanguageManager_Factory(Provider<TargetConstants> targetConstantsProvider) {
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public LanguageManager get() {
    // Each call asks the provider again and constructs a fresh LanguageManager, and this factory
    // keeps no cached instance.
    return provideInstance(targetConstantsProvider);
  }

  public static LanguageManager_Factory create(
      Provider<TargetConstants> targetConstantsProvider) {
    return new LanguageManager_Factory(targetConstantsProvider);
  }

  /**
   * Takes an already resolved TargetConstants, so no provider lookup happens here.
   */
  public static LanguageManager newLanguageManager(TargetConstants targetConstants) {
    return new LanguageManager(targetConstants);
  }

  public static LanguageManager provideInstance(
      Provider<TargetConstants> targetConstantsProvider) {
    return new LanguageManager(targetConstantsProvider.get());
  }
}

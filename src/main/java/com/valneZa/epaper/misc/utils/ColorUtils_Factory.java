/*
 * Builds ColorUtils for Dagger from a Context and TargetConstants: get delegates to
 * provideInstance, which reads both providers and passes the values, Context first, to a new
 * ColorUtils. create wraps the two providers, and newColorUtils takes the values directly.
 */
package com.valneZa.epaper.misc.utils;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetConstants;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorUtils_Factory implements Factory<ColorUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  /**
   * The providers are only stored here; neither is read until get is called, so building the
   * factory does not build its dependencies.
   */
  public ColorUtils_Factory(Provider<Context> contextProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    this.contextProvider = contextProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public ColorUtils get() {
    return provideInstance(contextProvider, targetConstantsProvider);
  }

  public static ColorUtils_Factory create(Provider<Context> contextProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new ColorUtils_Factory(contextProvider, targetConstantsProvider);
  }

  public static ColorUtils provideInstance(Provider<Context> contextProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new ColorUtils(contextProvider.get(), targetConstantsProvider.get());
  }

  public static ColorUtils newColorUtils(Context context, TargetConstants targetConstants) {
    return new ColorUtils(context, targetConstants);
  }
}

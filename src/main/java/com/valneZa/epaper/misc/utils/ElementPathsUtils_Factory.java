/*
 * Builds ElementPathsUtils for Dagger: provideInstance, called by get, asks fileUtilsProvider for
 * a FileUtils and passes it to a new ElementPathsUtils; create wraps the provider, and
 * newElementPathsUtils takes a FileUtils directly.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElementPathsUtils_Factory implements Factory<ElementPathsUtils> {
  private final Provider<FileUtils> fileUtilsProvider;

  public ElementPathsUtils_Factory(Provider<FileUtils> fileUtilsProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public ElementPathsUtils get() {
    return provideInstance(fileUtilsProvider);
  }

  public static ElementPathsUtils_Factory create(Provider<FileUtils> fileUtilsProvider) {
    return new ElementPathsUtils_Factory(fileUtilsProvider);
  }

  public static ElementPathsUtils provideInstance(Provider<FileUtils> fileUtilsProvider) {
    return new ElementPathsUtils(fileUtilsProvider.get());
  }

  public static ElementPathsUtils newElementPathsUtils(FileUtils fileUtils) {
    return new ElementPathsUtils(fileUtils);
  }
}

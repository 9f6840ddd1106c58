/*
 * Builds FileUtils for Dagger from a File given by cacheDirProvider, read on each get so a new
 * FileUtils is made per call; create wraps the provider, and newFileUtils takes the File directly.
 */
package com.valneZa.epaper.misc.utils;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class FileUtils_Factory implements Factory<FileUtils> {
  private final Provider<File> cacheDirProvider;

  public FileUtils_Factory(Provider<File> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public FileUtils get() {
    return provideInstance(cacheDirProvider);
  }

  public static FileUtils_Factory create(Provider<File> cacheDirProvider) {
    return new FileUtils_Factory(cacheDirProvider);
  }

  public static FileUtils provideInstance(Provider<File> cacheDirProvider) {
    return new FileUtils(cacheDirProvider.get());
  }

  public static FileUtils newFileUtils(File cacheDir) {
    return new FileUtils(cacheDir);
  }
}

/*
 * Turns a Context and a File, both taken from injected providers, into a FilesDirectoryProvider by
 * calling FilesModule.provideFilesDirectoryProvider. get() resolves the context first and the file
 * second, then checks the module's result for null. Nothing is cached, so each get() asks the
 * module again.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;

import com.valneZa.epaper.data.cache.FilesDirectoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FilesModule_ProvideFilesDirectoryProviderFactory implements Factory<FilesDirectoryProvider> {
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  /**
   * The File comes from a separate binding. The factory passes it through as the files argument of
   * the module method.
   */
  private final Provider<File> fileProvider;

  public FilesModule_ProvideFilesDirectoryProviderFactory(FilesModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
  }

  public static FilesModule_ProvideFilesDirectoryProviderFactory create(FilesModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    return new FilesModule_ProvideFilesDirectoryProviderFactory(module, contextProvider, fileProvider);
  }

  public static FilesDirectoryProvider provideInstance(FilesModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    return proxyProvideFilesDirectoryProvider(module, contextProvider.get(), fileProvider.get());
  }

  public static FilesDirectoryProvider proxyProvideFilesDirectoryProvider(FilesModule instance,
      Context context, File files) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // yields null, so get() returns only non-null values.
    return Preconditions.checkNotNull(instance.provideFilesDirectoryProvider(context, files), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilesDirectoryProvider get() {
    return provideInstance(module, contextProvider, fileProvider);
  }
}

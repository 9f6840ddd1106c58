/*
 * Creates a FilesDirectoryProvider through FilesModule.provideFilesDirectoryProviderLocal, taking
 * the same Context and File inputs as the non-local directory factory in this package. Only the
 * module method tells the two apart. get() reads the context provider, then the file provider, and
 * hands both to the proxy method, which rejects a null result.
 */
package com.valneZa.epaper.di.modules.app;

import android.content.Context;

import com.valneZa.epaper.data.cache.FilesDirectoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FilesModule_ProvideFilesDirectoryProviderLocalFactory implements Factory<FilesDirectoryProvider> {
  private final FilesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<File> fileProvider;

  public FilesModule_ProvideFilesDirectoryProviderLocalFactory(FilesModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
  }

  public static FilesModule_ProvideFilesDirectoryProviderLocalFactory create(FilesModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    return new FilesModule_ProvideFilesDirectoryProviderLocalFactory(module, contextProvider, fileProvider);
  }

  public static FilesDirectoryProvider provideInstance(FilesModule module,
      Provider<Context> contextProvider, Provider<File> fileProvider) {
    // Both provider lookups happen on every call, since neither the factory nor this method keeps
    // the returned FilesDirectoryProvider.
    return proxyProvideFilesDirectoryProviderLocal(module, contextProvider.get(), fileProvider.get());
  }

  public static FilesDirectoryProvider proxyProvideFilesDirectoryProviderLocal(FilesModule instance,
      Context context, File files) {
    // A null from the module raises NullPointerException with this message rather than handing
    // null to the injection site.
    return Preconditions.checkNotNull(instance.provideFilesDirectoryProviderLocal(context, files), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilesDirectoryProvider get() {
    return provideInstance(module, contextProvider, fileProvider);
  }
}

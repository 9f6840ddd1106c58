/*
 * Builds a FileCacheManager by pulling five dependencies from their providers and passing them to
 * FilesModule.provideFileCache. get() goes through provideInstance, which resolves each provider,
 * and then through proxyProvideFileCache, which calls the module and rejects a null result.
 * Callers can use the static methods to reach the same path, with providers or with objects they
 * have already resolved. The factory stores only the module and the providers, so each get() calls
 * the module method again and returns whatever it gives.
 */
package com.valneZa.epaper.di.modules.app;

import com.valneZa.epaper.data.cache.FileCache;
import com.valneZa.epaper.data.cache.FileCacheManager;
import com.valneZa.epaper.data.cache.FileCacheUtil;
import com.valneZa.epaper.data.cache.FilesDirectoryProvider;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FilesModule_ProvideFileCacheFactory implements Factory<FileCacheManager> {
  private final FilesModule module;

  private final Provider<FileCache> fileCacheProvider;

  private final Provider<FileCacheUtil> utilProvider;

  private final Provider<FilesDirectoryProvider> filesDirectoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  public FilesModule_ProvideFileCacheFactory(FilesModule module,
      Provider<FileCache> fileCacheProvider, Provider<FileCacheUtil> utilProvider,
      Provider<FilesDirectoryProvider> filesDirectoryProvider, Provider<Executor> executorProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    this.module = module;
    this.fileCacheProvider = fileCacheProvider;
    this.utilProvider = utilProvider;
    this.filesDirectoryProvider = filesDirectoryProvider;
    this.executorProvider = executorProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
  }

  public static FilesModule_ProvideFileCacheFactory create(FilesModule module,
      Provider<FileCache> fileCacheProvider, Provider<FileCacheUtil> utilProvider,
      Provider<FilesDirectoryProvider> filesDirectoryProvider, Provider<Executor> executorProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    return new FilesModule_ProvideFileCacheFactory(module, fileCacheProvider, utilProvider, filesDirectoryProvider, executorProvider, baseHandlerUtilsProvider);
  }

  public static FileCacheManager provideInstance(FilesModule module,
      Provider<FileCache> fileCacheProvider, Provider<FileCacheUtil> utilProvider,
      Provider<FilesDirectoryProvider> filesDirectoryProvider, Provider<Executor> executorProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    // Providers are resolved left to right in parameter order, so one that throws stops the later
    // ones from being called. Whether each gives a new object per call depends on how it was
    // bound, not on this factory.
    return proxyProvideFileCache(module, fileCacheProvider.get(), utilProvider.get(), filesDirectoryProvider.get(), executorProvider.get(), baseHandlerUtilsProvider.get());
  }

  public static FileCacheManager proxyProvideFileCache(FilesModule instance, FileCache fileCache,
      FileCacheUtil util, FilesDirectoryProvider filesDirectoryProvider, Executor executor,
      BaseHandlerUtils baseHandlerUtils) {
    // The check throws NullPointerException with this message when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideFileCache(fileCache, util, filesDirectoryProvider, executor, baseHandlerUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileCacheManager get() {
    return provideInstance(module, fileCacheProvider, utilProvider, filesDirectoryProvider, executorProvider, baseHandlerUtilsProvider);
  }
}

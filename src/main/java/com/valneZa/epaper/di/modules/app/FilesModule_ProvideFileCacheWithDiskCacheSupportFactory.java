/*
 * Produces a FileCacheManager from FilesModule.provideFileCacheWithDiskCacheSupport, using the
 * same five inputs as the plain file cache factory in this package: a FileCache, FileCacheUtil,
 * FilesDirectoryProvider, Executor and BaseHandlerUtils. Only the module method differs. get()
 * resolves each input through its provider in provideInstance, then passes the objects to the
 * proxy method, which invokes the module and refuses null. The result is not kept, so every get()
 * makes a fresh module call.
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

public final class FilesModule_ProvideFileCacheWithDiskCacheSupportFactory implements Factory<FileCacheManager> {
  private final FilesModule module;

  private final Provider<FileCache> fileCacheProvider;

  private final Provider<FileCacheUtil> utilProvider;

  private final Provider<FilesDirectoryProvider> filesDirectoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  public FilesModule_ProvideFileCacheWithDiskCacheSupportFactory(FilesModule module,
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

  public static FilesModule_ProvideFileCacheWithDiskCacheSupportFactory create(FilesModule module,
      Provider<FileCache> fileCacheProvider, Provider<FileCacheUtil> utilProvider,
      Provider<FilesDirectoryProvider> filesDirectoryProvider, Provider<Executor> executorProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    return new FilesModule_ProvideFileCacheWithDiskCacheSupportFactory(module, fileCacheProvider, utilProvider, filesDirectoryProvider, executorProvider, baseHandlerUtilsProvider);
  }

  public static FileCacheManager provideInstance(FilesModule module,
      Provider<FileCache> fileCacheProvider, Provider<FileCacheUtil> utilProvider,
      Provider<FilesDirectoryProvider> filesDirectoryProvider, Provider<Executor> executorProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
    // Each provider's get() runs once per call here, in parameter order from fileCache to
    // baseHandlerUtils, before the module method is reached.
    return proxyProvideFileCacheWithDiskCacheSupport(module, fileCacheProvider.get(), utilProvider.get(), filesDirectoryProvider.get(), executorProvider.get(), baseHandlerUtilsProvider.get());
  }

  public static FileCacheManager proxyProvideFileCacheWithDiskCacheSupport(FilesModule instance,
      FileCache fileCache, FileCacheUtil util, FilesDirectoryProvider filesDirectoryProvider,
      Executor executor, BaseHandlerUtils baseHandlerUtils) {
    // A null from the module method triggers NullPointerException carrying this message, so the
    // failure shows up at injection time instead of at a later use.
    return Preconditions.checkNotNull(instance.provideFileCacheWithDiskCacheSupport(fileCache, util, filesDirectoryProvider, executor, baseHandlerUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileCacheManager get() {
    // Callers that already hold the five objects can skip the providers by calling the static
    // proxy method directly.
    return provideInstance(module, fileCacheProvider, utilProvider, filesDirectoryProvider, executorProvider, baseHandlerUtilsProvider);
  }
}

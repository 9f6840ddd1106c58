/*
 * Supplies FileCacheManager objects wired with five dependencies: the FileCache, a FileCacheUtil,
 * a FilesDirectoryProvider, an Executor and BaseHandlerUtils. The factory holds one Provider for
 * each. get() passes them to provideInstance, which resolves each in turn and constructs a new
 * FileCacheManager on every call. newFileCacheManager does the same from values already resolved.
 */
package com.valneZa.epaper.data.cache;

import com.valneZa.epaper.misc.utils.BaseHandlerUtils;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FileCacheManager_Factory implements Factory<FileCacheManager> {
    private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;
    private final Provider<FileCache> fileCacheProvider;
    private final Provider<FilesDirectoryProvider> filesDirectoryProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<FileCacheUtil> utilProvider;

    /**
     * The fields are declared in a different order from these parameters. What matters is the
     * parameter order, which create, provideInstance and the FileCacheManager constructor all
     * share.
     */
    public FileCacheManager_Factory(Provider<FileCache> fileCacheProvider,
                                    Provider<FileCacheUtil> provider,
                                    Provider<FilesDirectoryProvider> filesDirectoryProvider,
                                    Provider<Executor> executor,
                                    Provider<BaseHandlerUtils> baseHandlerUtilsProvider) {
        this.fileCacheProvider = fileCacheProvider;
        this.utilProvider = provider;
        this.filesDirectoryProvider = filesDirectoryProvider;
        this.executorProvider = executor;
        this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    }

    public static FileCacheManager_Factory create(Provider<FileCache> provider, Provider<FileCacheUtil> provider2, Provider<FilesDirectoryProvider> provider3, Provider<Executor> provider4, Provider<BaseHandlerUtils> provider5) {
        return new FileCacheManager_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static FileCacheManager newFileCacheManager(FileCache fileCache, FileCacheUtil fileCacheUtil, FilesDirectoryProvider filesDirectoryProvider, Executor executor, BaseHandlerUtils baseHandlerUtils) {
        return new FileCacheManager(fileCache, fileCacheUtil, filesDirectoryProvider, executor, baseHandlerUtils);
    }

    public static FileCacheManager provideInstance(Provider<FileCache> provider, Provider<FileCacheUtil> provider2, Provider<FilesDirectoryProvider> provider3, Provider<Executor> provider4, Provider<BaseHandlerUtils> provider5) {
        // Providers are queried left to right on each call, so every FileCacheManager gets
        // whatever each provider returns at that moment.
        return new FileCacheManager(provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
    }

    @Override
    public FileCacheManager get() {
        // Arguments are passed in constructor order, not in field declaration order.
        return provideInstance(this.fileCacheProvider, this.utilProvider, this.filesDirectoryProvider, this.executorProvider, this.baseHandlerUtilsProvider);
    }
}

/*
 * Dagger module that picks a base files directory and builds file cache managers on top of it.
 * provideExternal supplies the File that both FilesDirectoryProvider factories wrap, one as local
 * storage and one, qualified as CacheDirectory, as cache storage. The two FileCacheManager
 * providers differ in which directory provider they take and in whether disk cache support is
 * switched on.
 */
package com.valneZa.epaper.di.modules.app

import android.content.Context
import android.os.Environment
import com.valneZa.epaper.data.cache.FileCache
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.cache.FileCacheUtil
import com.valneZa.epaper.data.cache.FilesDirectoryProvider
import com.valneZa.epaper.di.qualifiers.CacheDirectory
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.misc.utils.BaseHandlerUtils
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.Executor

@Module
open class FilesModule {

    @Provides
    fun provideExternal(context: Context): File {

        var externalFilesDirectory: File? = null
        // External storage is only tried while it is mounted, and getExternalFilesDir can still
        // return null, which the next check catches.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            externalFilesDirectory = context.getExternalFilesDir(null)

        if (externalFilesDirectory == null)
            externalFilesDirectory = context.filesDir

        // Falling back to the internal filesDir is what lets the non-null assertion hold.
        return externalFilesDirectory!!
    }

    @Provides
    @CacheDirectory
    fun provideFileCache(fileCache : FileCache,
                              util : FileCacheUtil,
                              @CacheDirectory filesDirectoryProvider: FilesDirectoryProvider,
                              executor : Executor,
                              baseHandlerUtils: BaseHandlerUtils): FileCacheManager {
        return FileCacheManager(fileCache,util,filesDirectoryProvider,executor,baseHandlerUtils)
    }

    /**
     * Unlike the CacheDirectory variant, this one takes the unqualified local-storage directory
     * provider.
     */
    @Provides
    @DiskCacheSupport
    fun provideFileCacheWithDiskCacheSupport(fileCache : FileCache,
                              util : FileCacheUtil,
                              filesDirectoryProvider: FilesDirectoryProvider,
                              executor : Executor,
                              baseHandlerUtils: BaseHandlerUtils): FileCacheManager {
        return FileCacheManager(fileCache,util,filesDirectoryProvider,executor,baseHandlerUtils).apply {
            // The flag is set after construction, so both managers are built the same way and only
            // this setting differs.
            isDiskCacheSupport = true
        }
    }

    @Provides
    fun provideFilesDirectoryProviderLocal(context: Context, externalFile: File) =
        FilesDirectoryProvider(externalFile, context, FilesDirectoryProvider.LOCAL_STORAGE)

    @Provides
    @CacheDirectory
    fun provideFilesDirectoryProvider(context: Context, externalFile: File) =
        FilesDirectoryProvider(externalFile, context, FilesDirectoryProvider.CACHE_STORAGE)
}

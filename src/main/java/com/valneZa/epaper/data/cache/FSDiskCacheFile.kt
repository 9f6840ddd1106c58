package com.valneZa.epaper.data.cache

import com.valneZa.epaper.data.cache.diskcache.DiskCache

/**
 * A cache entry kept in the disk cache directory under a flat name made from the key.
 */
class FSDiskCacheFile(diskCache: DiskCache, key: String) :
    FSFile(diskCache.directory, diskCache.fileName(key))

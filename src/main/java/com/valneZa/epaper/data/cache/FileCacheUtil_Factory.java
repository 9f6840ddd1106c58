/*
 * Supplies FileCacheUtil, which needs no dependencies. One shared factory instance therefore
 * serves all callers, while each get() constructs a new FileCacheUtil.
 */
package com.valneZa.epaper.data.cache;

import dagger.internal.Factory;

public final class FileCacheUtil_Factory implements Factory<FileCacheUtil> {
    /**
     * A single stateless instance, returned by every call to create.
     */
    private static final FileCacheUtil_Factory INSTANCE = new FileCacheUtil_Factory();

    public static FileCacheUtil_Factory create() {
        return INSTANCE;
    }

    public static FileCacheUtil newFileCacheUtil() {
        return new FileCacheUtil();
    }

    public static FileCacheUtil provideInstance() {
        return new FileCacheUtil();
    }

    @Override
    public FileCacheUtil get() {
        return provideInstance();
    }
}

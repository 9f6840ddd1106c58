/*
 * Supplies FileCache objects from an ObjectToStringConverter and an Android Context, each taken
 * from its own Provider. Every get() resolves both providers and constructs a new FileCache. The
 * class's @Singleton scope is not applied here, so sharing one instance depends on how this
 * factory is used.
 */
package com.valneZa.epaper.data.cache;

import android.content.Context;

import com.valneZa.epaper.misc.converters.ObjectToStringConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCache_Factory implements Factory<FileCache> {
    private final Provider<Context> contextProvider;
    private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

    public FileCache_Factory(Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<Context> contextProvider) {
        this.objectToStringConverterProvider = objectToStringConverterProvider;
        this.contextProvider = contextProvider;
    }

    public static FileCache_Factory create(Provider<ObjectToStringConverter> objectToStringConverterProvider, Provider<Context> contextProvider) {
        return new FileCache_Factory(objectToStringConverterProvider, contextProvider);
    }

    public static FileCache newFileCache(ObjectToStringConverter objectToStringConverter, Context context) {
        return new FileCache(objectToStringConverter, context);
    }

    /**
     * The converter comes first and the Context second, matching the FileCache constructor. Both
     * are read from their providers only when an instance is built.
     */
    public static FileCache provideInstance(Provider<ObjectToStringConverter> provider, Provider<Context> provider2) {
        return new FileCache(provider.get(), provider2.get());
    }

    @Override
    public FileCache get() {
        return provideInstance(this.objectToStringConverterProvider, this.contextProvider);
    }
}

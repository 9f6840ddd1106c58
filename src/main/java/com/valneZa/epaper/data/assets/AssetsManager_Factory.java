/*
 * Supplies AssetsManager instances built from an Android Context. Each get() reads the Context
 * from the stored Provider and constructs a new AssetsManager, and newAssetsManager does the same
 * from a Context already in hand.
 */
package com.valneZa.epaper.data.assets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsManager_Factory implements Factory<AssetsManager> {
    private final Provider<Context> contextProvider;

    public AssetsManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AssetsManager_Factory create(Provider<Context> contextProvider) {
        return new AssetsManager_Factory(contextProvider);
    }

    public static AssetsManager newAssetsManager(Context context) {
        return new AssetsManager(context);
    }

    public static AssetsManager provideInstance(Provider<Context> provider) {
        // The Context is fetched when an instance is built, not when the factory is created.
        return new AssetsManager(provider.get());
    }

    @Override
    public AssetsManager get() {
        return provideInstance(this.contextProvider);
    }
}

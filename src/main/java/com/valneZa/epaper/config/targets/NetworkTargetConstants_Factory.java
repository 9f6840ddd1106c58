/*
 * Builds NetworkTargetConstants objects for dependency injection, each from a
 * FirebaseConfigValuesProvider taken from a Provider. The factory stores only that provider. Every
 * get() call asks the provider for a value and constructs a new NetworkTargetConstants, so whether
 * instances are shared depends on the provider and on how this factory is used.
 */
package com.valneZa.epaper.config.targets;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkTargetConstants_Factory implements Factory<NetworkTargetConstants> {
    private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

    public NetworkTargetConstants_Factory(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider) {
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    }

    public static NetworkTargetConstants_Factory create(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider) {
        return new NetworkTargetConstants_Factory(firebaseConfigValuesProvider);
    }

    /**
     * Builds from an already resolved value, without going through any provider.
     */
    public static NetworkTargetConstants newNetworkTargetConstants(FirebaseConfigValuesProvider firebaseConfigValuesProvider) {
        return new NetworkTargetConstants(firebaseConfigValuesProvider);
    }

    public static NetworkTargetConstants provideInstance(Provider<FirebaseConfigValuesProvider> provider) {
        return new NetworkTargetConstants(provider.get());
    }

    @Override
    public NetworkTargetConstants get() {
        return provideInstance(this.firebaseConfigValuesProvider);
    }
}

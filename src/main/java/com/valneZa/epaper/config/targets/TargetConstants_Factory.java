/*
 * Supplies TargetConstants built from two dependencies, a FirebaseConfigValuesProvider and a
 * TargetHardcodedValues, each taken from its own Provider. The factory only stores the two
 * providers. get() hands them to provideInstance, which resolves both and constructs a fresh
 * TargetConstants on every call.
 */
package com.valneZa.epaper.config.targets;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetConstants_Factory implements Factory<TargetConstants> {
    private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

    /**
     * The second argument supplies the hardcoded values. Argument order here and in create matches
     * the TargetConstants constructor, with the Firebase values first.
     */
    public TargetConstants_Factory(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<TargetHardcodedValues> provider) {
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.targetHardcodedValuesProvider = provider;
    }

    public static TargetConstants_Factory create(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<TargetHardcodedValues> provider) {
        return new TargetConstants_Factory(firebaseConfigValuesProvider, provider);
    }

    public static TargetConstants newTargetConstants(FirebaseConfigValuesProvider firebaseConfigValuesProvider, TargetHardcodedValues targetHardcodedValues) {
        return new TargetConstants(firebaseConfigValuesProvider, targetHardcodedValues);
    }

    public static TargetConstants provideInstance(Provider<FirebaseConfigValuesProvider> provider, Provider<TargetHardcodedValues> provider2) {
        // Both providers are queried on each call, Firebase values first, so a provider that makes
        // new objects yields new dependencies for each instance.
        return new TargetConstants(provider.get(), provider2.get());
    }

    @Override
    public TargetConstants get() {
        return provideInstance(this.firebaseConfigValuesProvider, this.targetHardcodedValuesProvider);
    }
}

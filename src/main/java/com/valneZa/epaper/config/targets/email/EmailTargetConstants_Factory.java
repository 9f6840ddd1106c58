/*
 * Supplies EmailTargetConstants from the same pair of dependencies the general target constants
 * use: a FirebaseConfigValuesProvider and a TargetHardcodedValues. create stores the two providers
 * in a new factory, and newEmailTargetConstants builds from values already in hand. get() routes
 * through provideInstance, which resolves both providers and constructs a new EmailTargetConstants
 * on each call.
 */
package com.valneZa.epaper.config.targets.email;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailTargetConstants_Factory implements Factory<EmailTargetConstants> {
    private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;
    private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

    public EmailTargetConstants_Factory(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<TargetHardcodedValues> provider) {
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.targetHardcodedValuesProvider = provider;
    }

    /**
     * Parameter order is fixed, with the Firebase config provider first and the hardcoded values
     * provider second. Because the two Provider types differ, swapping them is a compile error
     * rather than a silent mix-up.
     */
    public static EmailTargetConstants_Factory create(Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider, Provider<TargetHardcodedValues> provider) {
        return new EmailTargetConstants_Factory(firebaseConfigValuesProvider, provider);
    }

    public static EmailTargetConstants newEmailTargetConstants(FirebaseConfigValuesProvider firebaseConfigValuesProvider, TargetHardcodedValues targetHardcodedValues) {
        return new EmailTargetConstants(firebaseConfigValuesProvider, targetHardcodedValues);
    }

    public static EmailTargetConstants provideInstance(Provider<FirebaseConfigValuesProvider> provider, Provider<TargetHardcodedValues> provider2) {
        return new EmailTargetConstants(provider.get(), provider2.get());
    }

    @Override
    public EmailTargetConstants get() {
        return provideInstance(this.firebaseConfigValuesProvider, this.targetHardcodedValuesProvider);
    }
}

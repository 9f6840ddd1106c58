/*
 * Dagger Factory for InAppBillingLicenceKeyProvider. get() goes through provideInstance, which
 * asks the provider for TargetHardcodedValues and wraps it in a new key provider. The factory
 * keeps no instance, so the class's @Singleton holds only if whatever calls get() caches the
 * result.
 */
package com.valneZa.epaper.domain.inapp.billing;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppBillingLicenceKeyProvider_Factory implements Factory<InAppBillingLicenceKeyProvider> {
  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  public InAppBillingLicenceKeyProvider_Factory(Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
  }

  public static InAppBillingLicenceKeyProvider_Factory create(Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    return new InAppBillingLicenceKeyProvider_Factory(targetHardcodedValuesProvider);
  }

  public static InAppBillingLicenceKeyProvider newInAppBillingLicenceKeyProvider(TargetHardcodedValues targetHardcodedValues) {
    return new InAppBillingLicenceKeyProvider(targetHardcodedValues);
  }

  public static InAppBillingLicenceKeyProvider provideInstance(Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    return new InAppBillingLicenceKeyProvider(targetHardcodedValuesProvider.get());
  }

  @Override
  public InAppBillingLicenceKeyProvider get() {
    return provideInstance(targetHardcodedValuesProvider);
  }
}

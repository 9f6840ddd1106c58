/*
 * Creates InAppBillingProcessing objects from a single licence key provider. get() and
 * provideInstance() read that provider on each call, while newInAppBillingProcessing() takes a key
 * provider object that was already obtained.
 */
package com.valneZa.epaper.domain.inapp;

import com.valneZa.epaper.domain.inapp.billing.InAppBillingLicenceKeyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppBillingProcessing_Factory implements Factory<InAppBillingProcessing> {
  private final Provider<InAppBillingLicenceKeyProvider> licenceKeyProvider;

  public InAppBillingProcessing_Factory(
      Provider<InAppBillingLicenceKeyProvider> licenceKeyProvider) {
    this.licenceKeyProvider = licenceKeyProvider;
  }

  @Override
  public InAppBillingProcessing get() {
    return provideInstance(licenceKeyProvider);
  }

  public static InAppBillingProcessing_Factory create(
      Provider<InAppBillingLicenceKeyProvider> licenceKeyProvider) {
    return new InAppBillingProcessing_Factory(licenceKeyProvider);
  }

  public static InAppBillingProcessing newInAppBillingProcessing(
      InAppBillingLicenceKeyProvider licenceKeyProvider) {
    return new InAppBillingProcessing(licenceKeyProvider);
  }

  public static InAppBillingProcessing provideInstance(
      Provider<InAppBillingLicenceKeyProvider> licenceKeyProvider) {
    // The licence key provider is queried only here, once for each InAppBillingProcessing created,
    // never when the factory is constructed.
    return new InAppBillingProcessing(licenceKeyProvider.get());
  }
}

/*
 * Lets PurchaseActivity be injected wherever the graph asks for a general Activity. get() obtains
 * the PurchaseActivity from its provider, passes it to the module's providePurchaseActivity, and
 * checks the returned value for null before handing it out. The create and proxy statics offer the
 * same two steps to other graph code, either building the factory or calling the module method
 * with an activity the caller already holds.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.PurchaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseActivityModule_ProvidePurchaseActivityFactory implements Factory<Activity> {
  private final PurchaseActivityModule module;

  private final Provider<PurchaseActivity> purchaseActivityProvider;

  public PurchaseActivityModule_ProvidePurchaseActivityFactory(PurchaseActivityModule module,
      Provider<PurchaseActivity> purchaseActivityProvider) {
    this.module = module;
    this.purchaseActivityProvider = purchaseActivityProvider;
  }

  @Override
  public Activity get() {
    return provideInstance(module, purchaseActivityProvider);
  }

  public static PurchaseActivityModule_ProvidePurchaseActivityFactory create(
      PurchaseActivityModule module, Provider<PurchaseActivity> purchaseActivityProvider) {
    return new PurchaseActivityModule_ProvidePurchaseActivityFactory(module, purchaseActivityProvider);
  }

  public static Activity provideInstance(PurchaseActivityModule module,
      Provider<PurchaseActivity> purchaseActivityProvider) {
    // The provider is consulted on every call, so the returned Activity follows whatever the
    // provider currently supplies.
    return proxyProvidePurchaseActivity(module, purchaseActivityProvider.get());
  }

  public static Activity proxyProvidePurchaseActivity(PurchaseActivityModule instance,
      PurchaseActivity purchaseActivity) {
    // A null from the module fails here with a NullPointerException and this message, since the
    // binding does not allow null.
    return Preconditions.checkNotNull(instance.providePurchaseActivity(purchaseActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

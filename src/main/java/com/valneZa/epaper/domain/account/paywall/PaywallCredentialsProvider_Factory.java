/*
 * Builds PaywallCredentialsProvider instances for a Dagger object graph from three injected
 * providers: an Android Context, the Firebase config values provider and the target's hardcoded
 * values. get() forwards to the static provideInstance, which resolves each Provider at call time
 * and passes the results to the constructor. newPaywallCredentialsProvider is for callers that
 * already hold resolved values. The factory keeps no instance of its own, so each get() constructs
 * a new object.
 */
package com.valneZa.epaper.domain.account.paywall;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallCredentialsProvider_Factory implements Factory<PaywallCredentialsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  public PaywallCredentialsProvider_Factory(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    this.contextProvider = contextProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
  }

  @Override
  public PaywallCredentialsProvider get() {
    return provideInstance(contextProvider, firebaseConfigValuesProvider, targetHardcodedValuesProvider);
  }

  /**
   * Only stores the three providers; none of them is resolved until get() runs.
   */
  public static PaywallCredentialsProvider_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    return new PaywallCredentialsProvider_Factory(contextProvider, firebaseConfigValuesProvider, targetHardcodedValuesProvider);
  }

  public static PaywallCredentialsProvider newPaywallCredentialsProvider(Context context,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider,
      TargetHardcodedValues targetHardcodedValues) {
    return new PaywallCredentialsProvider(context, firebaseConfigValuesProvider, targetHardcodedValues);
  }

  public static PaywallCredentialsProvider provideInstance(
      Provider<Context> contextProvider, Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider) {
    // Provider.get() is called on every invocation, in constructor order: Context, then Firebase
    // config values, then target values.
    return new PaywallCredentialsProvider(contextProvider.get(), firebaseConfigValuesProvider.get(), targetHardcodedValuesProvider.get());
  }
}

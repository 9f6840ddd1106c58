/*
 * Builds PaywallSDKManager instances for a Dagger object graph from six injected providers:
 * Context, ApplicationStateController, PaywallPreferences, PaywallCredentialsProvider, the
 * Firebase config values provider and AppExecutors. The constructor and create only keep the
 * providers. get() passes them to the static provideInstance, which resolves all six and calls the
 * PaywallSDKManager constructor. newPaywallSDKManager is the variant for callers that already hold
 * the resolved objects. Nothing is cached here, so each get() yields a new manager.
 */
package com.valneZa.epaper.domain.account.paywall;

import android.content.Context;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.domain.firebase.FirebaseConfigValuesProvider;
import com.valneZa.epaper.misc.coroutines.AppExecutors;
import com.valneZa.epaper.misc.preferences.PaywallPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallSDKManager_Factory implements Factory<PaywallSDKManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  private final Provider<PaywallPreferences> paywallPreferencesProvider;

  /**
   * Holds a Provider for PaywallCredentialsProvider, the type that
   * PaywallCredentialsProvider_Factory in this package constructs.
   */
  private final Provider<PaywallCredentialsProvider> paywallCredentialsProvider;

  private final Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

  /**
   * AppExecutors is the last constructor argument. The order of all six arguments must match the
   * PaywallSDKManager constructor in both newPaywallSDKManager and provideInstance.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  public PaywallSDKManager_Factory(Provider<Context> contextProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.contextProvider = contextProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.paywallPreferencesProvider = paywallPreferencesProvider;
    this.paywallCredentialsProvider = paywallCredentialsProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public PaywallSDKManager get() {
    // Resolution happens inside provideInstance, so an exception thrown by any of the six
    // providers propagates out of this call.
    return provideInstance(contextProvider, applicationStateControllerProvider, paywallPreferencesProvider, paywallCredentialsProvider, firebaseConfigValuesProvider, appExecutorsProvider);
  }

  public static PaywallSDKManager_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new PaywallSDKManager_Factory(contextProvider, applicationStateControllerProvider, paywallPreferencesProvider, paywallCredentialsProvider, firebaseConfigValuesProvider, appExecutorsProvider);
  }

  public static PaywallSDKManager newPaywallSDKManager(Context context,
      ApplicationStateController applicationStateController, PaywallPreferences paywallPreferences,
      PaywallCredentialsProvider paywallCredentialsProvider,
      FirebaseConfigValuesProvider firebaseConfigValuesProvider, AppExecutors appExecutors) {
    return new PaywallSDKManager(context, applicationStateController, paywallPreferences, paywallCredentialsProvider, firebaseConfigValuesProvider, appExecutors);
  }

  public static PaywallSDKManager provideInstance(Provider<Context> contextProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<PaywallPreferences> paywallPreferencesProvider,
      Provider<PaywallCredentialsProvider> paywallCredentialsProvider,
      Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Java evaluates arguments left to right, so Context is obtained first and AppExecutors last,
    // on every call.
    return new PaywallSDKManager(contextProvider.get(), applicationStateControllerProvider.get(), paywallPreferencesProvider.get(), paywallCredentialsProvider.get(), firebaseConfigValuesProvider.get(), appExecutorsProvider.get());
  }
}

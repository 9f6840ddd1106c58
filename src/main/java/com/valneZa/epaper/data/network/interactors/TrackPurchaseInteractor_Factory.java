/*
 * Builds TrackPurchaseInteractor instances for Dagger from four providers, one per constructor
 * argument. get() passes the stored providers to the static provideInstance, which calls each one
 * and hands the results to the constructor in the order auth manager, converter, network target
 * constants, HTTP client provider. create() is the static way to build the factory, and
 * newTrackPurchaseInteractor skips the providers when the caller already holds the four objects.
 */
package com.valneZa.epaper.data.network.interactors;

import com.valneZa.epaper.config.targets.NetworkTargetConstants;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.misc.converters.ObjectToStringConverter;
import com.valneZa.h24.epaper.data.network.HttpClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackPurchaseInteractor_Factory implements Factory<TrackPurchaseInteractor> {
  /**
   * Only resolved inside provideInstance, so whether every interactor shares one AuthManager
   * depends on how this provider is scoped, not on this factory.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  private final Provider<NetworkTargetConstants> networkTargetConstantsProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  public TrackPurchaseInteractor_Factory(Provider<AuthManager> authManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<HttpClientProvider> httpClientProvider) {
    this.authManagerProvider = authManagerProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
    this.networkTargetConstantsProvider = networkTargetConstantsProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public TrackPurchaseInteractor get() {
    // Nothing is cached here, so every call constructs a new TrackPurchaseInteractor;
    // single-instance behaviour would have to come from a scoping wrapper around this factory.
    return provideInstance(authManagerProvider, objectToStringConverterProvider, networkTargetConstantsProvider, httpClientProvider);
  }

  public static TrackPurchaseInteractor_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<HttpClientProvider> httpClientProvider) {
    return new TrackPurchaseInteractor_Factory(authManagerProvider, objectToStringConverterProvider, networkTargetConstantsProvider, httpClientProvider);
  }

  public static TrackPurchaseInteractor provideInstance(
      Provider<AuthManager> authManagerProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider,
      Provider<NetworkTargetConstants> networkTargetConstantsProvider,
      Provider<HttpClientProvider> httpClientProvider) {
    // Arguments are evaluated left to right, so the providers run in constructor-parameter order,
    // and an exception from one stops the later providers from being called.
    return new TrackPurchaseInteractor(authManagerProvider.get(), objectToStringConverterProvider.get(), networkTargetConstantsProvider.get(), httpClientProvider.get());
  }

  public static TrackPurchaseInteractor newTrackPurchaseInteractor(AuthManager authManager,
      ObjectToStringConverter objectToStringConverter,
      NetworkTargetConstants networkTargetConstants, HttpClientProvider httpClientProvider) {
    return new TrackPurchaseInteractor(authManager, objectToStringConverter, networkTargetConstants, httpClientProvider);
  }
}

/*
 * Creates PurchaseEventsListenerImpl objects from a single TrackPurchaseInteractor provider, which
 * provideInstance() reads once per get() call. newPurchaseEventsListenerImpl() takes the
 * interactor directly.
 */
package com.valneZa.epaper.domain.inapp;

import com.valneZa.epaper.data.network.interactors.TrackPurchaseInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseEventsListenerImpl_Factory implements Factory<PurchaseEventsListenerImpl> {
  private final Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider;

  public PurchaseEventsListenerImpl_Factory(
      Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider) {
    this.trackPurchaseInteractorProvider = trackPurchaseInteractorProvider;
  }

  @Override
  public PurchaseEventsListenerImpl get() {
    // No instance is cached, so each call returns a separate listener.
    return provideInstance(trackPurchaseInteractorProvider);
  }

  public static PurchaseEventsListenerImpl_Factory create(
      Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider) {
    return new PurchaseEventsListenerImpl_Factory(trackPurchaseInteractorProvider);
  }

  public static PurchaseEventsListenerImpl newPurchaseEventsListenerImpl(
      TrackPurchaseInteractor trackPurchaseInteractor) {
    return new PurchaseEventsListenerImpl(trackPurchaseInteractor);
  }

  public static PurchaseEventsListenerImpl provideInstance(
      Provider<TrackPurchaseInteractor> trackPurchaseInteractorProvider) {
    // The interactor is obtained at this moment, not when the factory was built, so each listener
    // holds whatever the provider returns for this call.
    return new PurchaseEventsListenerImpl(trackPurchaseInteractorProvider.get());
  }
}

/*
 * Builds NetworkChangeReceiver objects for Dagger in two steps inside one call. The receiver is
 * first created with its no-argument constructor. Its networkUtils field is then filled through
 * the members injector. Each get() yields a new receiver and asks the provider for NetworkUtils
 * again.
 */
package com.valneZa.epaper.misc.broadcastreceivers;

import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkChangeReceiver_Factory implements Factory<NetworkChangeReceiver> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public NetworkChangeReceiver_Factory(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    return provideInstance(networkUtilsProvider);
  }

  public static NetworkChangeReceiver provideInstance(Provider<NetworkUtils> networkUtilsProvider) {
    NetworkChangeReceiver instance = new NetworkChangeReceiver();
    // Injection has to follow construction, and until this line runs the receiver's networkUtils
    // is still unset.
    NetworkChangeReceiver_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    return instance;
  }

  public static NetworkChangeReceiver_Factory create(Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkChangeReceiver_Factory(networkUtilsProvider);
  }

  /** Proxies {@link NetworkChangeReceiver#NetworkChangeReceiver()}. */
  public static NetworkChangeReceiver newNetworkChangeReceiver() {
    // The receiver returned here has no networkUtils yet, so the caller must inject it before use.
    return new NetworkChangeReceiver();
  }
}

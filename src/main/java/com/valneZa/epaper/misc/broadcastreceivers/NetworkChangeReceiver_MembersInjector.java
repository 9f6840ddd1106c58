/*
 * Fills the networkUtils field of a NetworkChangeReceiver that already exists. It does this either
 * through injectMembers, using the stored provider, or through the static injectNetworkUtils,
 * using a value the caller passes in. The factory in this package calls the static form right
 * after it constructs a receiver.
 */
package com.valneZa.epaper.misc.broadcastreceivers;

import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector
    implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkChangeReceiver_MembersInjector(networkUtilsProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectNetworkUtils(
      NetworkChangeReceiver instance, NetworkUtils networkUtils) {
    // The field is written directly, so it cannot be private, and any earlier value is replaced.
    instance.networkUtils = networkUtils;
  }
}

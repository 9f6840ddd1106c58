/*
 * Creates DeviceInformationHelper objects for Dagger, giving each one the Android Context from the
 * stored provider. create wraps a provider in a factory, and get delegates to the static
 * provideInstance. newDeviceInformationHelper skips the provider for callers that already have a
 * Context.
 */
package com.valneZa.epaper.misc.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInformationHelper_Factory implements Factory<DeviceInformationHelper> {
  private final Provider<Context> contextProvider;

  public DeviceInformationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInformationHelper get() {
    return provideInstance(contextProvider);
  }

  public static DeviceInformationHelper provideInstance(Provider<Context> contextProvider) {
    // A new helper is built on each call, using whatever Context the provider is bound to supply.
    return new DeviceInformationHelper(contextProvider.get());
  }

  public static DeviceInformationHelper_Factory create(Provider<Context> contextProvider) {
    return new DeviceInformationHelper_Factory(contextProvider);
  }

  /** Proxies {@link DeviceInformationHelper#DeviceInformationHelper(Context)}. */
  public static DeviceInformationHelper newDeviceInformationHelper(Context context) {
    return new DeviceInformationHelper(context);
  }
}

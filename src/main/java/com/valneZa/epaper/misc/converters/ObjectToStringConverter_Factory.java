/*
 * Supplies ObjectToStringConverter instances to Dagger, handing each one the Gson that the
 * provider returns at build time. Both get() and provideInstance build a new converter on every
 * call. newObjectToStringConverter instead builds one from a Gson the caller already holds.
 */
package com.valneZa.epaper.misc.converters;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectToStringConverter_Factory implements Factory<ObjectToStringConverter> {
  private final Provider<Gson> gsonProvider;

  public ObjectToStringConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObjectToStringConverter get() {
    return provideInstance(gsonProvider);
  }

  public static ObjectToStringConverter provideInstance(Provider<Gson> gsonProvider) {
    // The provider is asked once per call, so whether converters share one Gson depends only on
    // how that provider is bound.
    return new ObjectToStringConverter(gsonProvider.get());
  }

  public static ObjectToStringConverter_Factory create(Provider<Gson> gsonProvider) {
    return new ObjectToStringConverter_Factory(gsonProvider);
  }

  /** Proxies {@link ObjectToStringConverter#ObjectToStringConverter(Gson)}. */
  public static ObjectToStringConverter newObjectToStringConverter(Gson gson) {
    return new ObjectToStringConverter(gson);
  }
}

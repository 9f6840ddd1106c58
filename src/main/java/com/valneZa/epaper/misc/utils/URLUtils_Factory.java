/*
 * Builds URLUtils objects from a single Context provider; get() resolves the Context through
 * provideInstance and constructs a new URLUtils on each call, while newURLUtils takes a Context
 * directly.
 */
package com.valneZa.epaper.misc.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class URLUtils_Factory implements Factory<URLUtils> {
  private final Provider<Context> contextProvider;

  public URLUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public URLUtils get() {
    return provideInstance(contextProvider);
  }

  public static URLUtils_Factory create(Provider<Context> contextProvider) {
    return new URLUtils_Factory(contextProvider);
  }

  public static URLUtils newURLUtils(Context context) {
    return new URLUtils(context);
  }

  public static URLUtils provideInstance(Provider<Context> contextProvider) {
    // The Context provider is queried on every call, not once when the factory is constructed.
    return new URLUtils(contextProvider.get());
  }
}

/*
 * Supplies ArchiveDateUtils objects for Dagger: get and provideInstance ask contextProvider for a
 * Context on each call and build a new ArchiveDateUtils from it, create wraps a provider in a
 * factory, and newArchiveDateUtils builds one from a Context already at hand.
 */
package com.valneZa.epaper.misc.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveDateUtils_Factory implements Factory<ArchiveDateUtils> {
  private final Provider<Context> contextProvider;

  public ArchiveDateUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArchiveDateUtils get() {
    return provideInstance(contextProvider);
  }

  public static ArchiveDateUtils_Factory create(Provider<Context> contextProvider) {
    return new ArchiveDateUtils_Factory(contextProvider);
  }

  public static ArchiveDateUtils provideInstance(Provider<Context> contextProvider) {
    return new ArchiveDateUtils(contextProvider.get());
  }

  public static ArchiveDateUtils newArchiveDateUtils(Context context) {
    return new ArchiveDateUtils(context);
  }
}

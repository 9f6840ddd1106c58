/*
 * Builds EditionDateValuesProvider objects from a FirebaseRemoteConfigManager and a
 * DateFormatUtils, both taken from providers held in fields. get() resolves both through
 * provideInstance and calls the constructor, yielding a new object on every call.
 * newEditionDateValuesProvider takes the two values directly instead of providers.
 */
package com.valneZa.epaper.domain.firebase;

import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionDateValuesProvider_Factory implements Factory<EditionDateValuesProvider> {
  private final Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  public EditionDateValuesProvider_Factory(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
  }

  public static EditionDateValuesProvider_Factory create(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    return new EditionDateValuesProvider_Factory(firebaseRemoteConfigManagerProvider, dateFormatUtilsProvider);
  }

  public static EditionDateValuesProvider newEditionDateValuesProvider(
      FirebaseRemoteConfigManager firebaseRemoteConfigManager, DateFormatUtils dateFormatUtils) {
    return new EditionDateValuesProvider(firebaseRemoteConfigManager, dateFormatUtils);
  }

  public static EditionDateValuesProvider provideInstance(
      Provider<FirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    // The remote config manager is resolved first and the date utilities second, matching the
    // constructor's parameter order. If either provider throws, nothing is built.
    return new EditionDateValuesProvider(firebaseRemoteConfigManagerProvider.get(), dateFormatUtilsProvider.get());
  }

  @Override
  public EditionDateValuesProvider get() {
    // No instance is cached here, so each get() gives a distinct provider object.
    return provideInstance(firebaseRemoteConfigManagerProvider, dateFormatUtilsProvider);
  }
}

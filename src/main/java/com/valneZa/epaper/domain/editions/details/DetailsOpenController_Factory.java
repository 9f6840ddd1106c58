/*
 * Supplies DetailsOpenController objects by holding a provider for each of its two constructor
 * dependencies and building a new controller on every get() call. create wraps the providers in a
 * factory, provideInstance resolves each provider and calls the constructor, and
 * newDetailsOpenController builds a controller from dependencies that are already resolved.
 */
package com.valneZa.epaper.domain.editions.details;

import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider;
import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsOpenController_Factory implements Factory<DetailsOpenController> {
  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  private final Provider<EditionDateValuesProvider> editionDateValuesProvider;

  public DetailsOpenController_Factory(Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider) {
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
    this.editionDateValuesProvider = editionDateValuesProvider;
  }

  public static DetailsOpenController_Factory create(
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider) {
    return new DetailsOpenController_Factory(dateFormatUtilsProvider, editionDateValuesProvider);
  }

  public static DetailsOpenController newDetailsOpenController(DateFormatUtils dateFormatUtils,
      EditionDateValuesProvider editionDateValuesProvider) {
    return new DetailsOpenController(dateFormatUtils, editionDateValuesProvider);
  }

  /**
   * Resolves the date-format provider before the edition-date provider, because Java evaluates
   * arguments left to right. Both providers are asked again on every call.
   */
  public static DetailsOpenController provideInstance(
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider) {
    return new DetailsOpenController(dateFormatUtilsProvider.get(), editionDateValuesProvider.get());
  }

  /**
   * Keeps no cached controller, so two get() calls yield two distinct objects.
   */
  @Override
  public DetailsOpenController get() {
    return provideInstance(dateFormatUtilsProvider, editionDateValuesProvider);
  }
}

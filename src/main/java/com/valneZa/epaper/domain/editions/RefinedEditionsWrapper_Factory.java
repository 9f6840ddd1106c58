/*
 * Builds RefinedEditionsWrapper objects from an EditionStatusManager provider and date formatting
 * utilities, both resolved with get() in provideInstance. When EditionStatusManager_Factory
 * supplies the status manager, it resolves six dependencies of its own, so asking for one wrapper
 * can construct that whole set as well.
 */
package com.valneZa.epaper.domain.editions;

import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefinedEditionsWrapper_Factory implements Factory<RefinedEditionsWrapper> {
  private final Provider<EditionStatusManager> editionStatusManagerProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  public RefinedEditionsWrapper_Factory(Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    this.editionStatusManagerProvider = editionStatusManagerProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
  }

  public static RefinedEditionsWrapper_Factory create(
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    return new RefinedEditionsWrapper_Factory(editionStatusManagerProvider, dateFormatUtilsProvider);
  }

  /**
   * Takes both dependencies already resolved, so no provider is queried.
   */
  public static RefinedEditionsWrapper newRefinedEditionsWrapper(EditionStatusManager editionStatusManager,
      DateFormatUtils dateFormatUtils) {
    return new RefinedEditionsWrapper(editionStatusManager, dateFormatUtils);
  }

  /**
   * The status manager is resolved before the date utilities; if that first lookup throws,
   * dateFormatUtilsProvider is never called.
   */
  public static RefinedEditionsWrapper provideInstance(
      Provider<EditionStatusManager> editionStatusManagerProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    return new RefinedEditionsWrapper(editionStatusManagerProvider.get(), dateFormatUtilsProvider.get());
  }

  /**
   * Returns a new RefinedEditionsWrapper per call, with both providers queried again.
   */
  @Override
  public RefinedEditionsWrapper get() {
    return provideInstance(editionStatusManagerProvider, dateFormatUtilsProvider);
  }
}

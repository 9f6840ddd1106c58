/*
 * Builds DemoEditionsManager objects but resolves only some of their dependencies up front. The
 * editions-definitions interactor and the find-editions interactor are handed over as Provider
 * objects, so DemoEditionsManager decides when to look them up. The wrapper, the supplements
 * manager and the date utilities are resolved with get() at construction. newDemoEditionsManager
 * keeps the same split for callers that already hold the last three resolved.
 */
package com.valneZa.epaper.domain.editions;

import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor;
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor;
import com.valneZa.epaper.misc.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoEditionsManager_Factory implements Factory<DemoEditionsManager> {
  private final Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider;

  private final Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider;

  private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

  private final Provider<EditionSupplementsManager> supplementsManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public DemoEditionsManager_Factory(
      Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.loadEditionsDefsInteractorProvider = loadEditionsDefsInteractorProvider;
    this.loadEditionDocsInteractorProvider = loadEditionDocsInteractorProvider;
    this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
    this.supplementsManagerProvider = supplementsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static DemoEditionsManager_Factory create(
      Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new DemoEditionsManager_Factory(loadEditionsDefsInteractorProvider,
        loadEditionDocsInteractorProvider,
        refinedEditionsWrapperProvider,
        supplementsManagerProvider,
        dateUtilsProvider);
  }

  /**
   * Unlike the other arguments, the first two stay Provider objects here, so callers must pass
   * providers for the two interactors rather than instances.
   */
  public static DemoEditionsManager newDemoEditionsManager(
      Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractor,
      Provider<FindEditionsInteractor> loadEditionDocsInteractor,
      RefinedEditionsWrapper refinedEditionsWrapper,
      EditionSupplementsManager supplementsManager, DateUtils dateUtils) {
    return new DemoEditionsManager(loadEditionsDefsInteractor,
        loadEditionDocsInteractor,
        refinedEditionsWrapper,
        supplementsManager,
        dateUtils);
  }

  /**
   * Example: one get() on this factory calls refinedEditionsWrapperProvider,
   * supplementsManagerProvider and dateUtilsProvider once each, in that order, and neither
   * interactor provider; those are queried only when DemoEditionsManager itself calls them.
   */
  public static DemoEditionsManager provideInstance(
      Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new DemoEditionsManager(loadEditionsDefsInteractorProvider,
        loadEditionDocsInteractorProvider,
        refinedEditionsWrapperProvider.get(),
        supplementsManagerProvider.get(),
        dateUtilsProvider.get());
  }

  /**
   * Builds a new DemoEditionsManager on every call; the same two interactor Provider objects are
   * shared by all of them.
   */
  @Override
  public DemoEditionsManager get() {
    return provideInstance(loadEditionsDefsInteractorProvider,
        loadEditionDocsInteractorProvider,
        refinedEditionsWrapperProvider,
        supplementsManagerProvider,
        dateUtilsProvider);
  }
}

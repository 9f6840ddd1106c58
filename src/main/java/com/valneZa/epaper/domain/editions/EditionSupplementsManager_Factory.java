/*
 * Builds EditionSupplementsManager objects. The find-editions interactor is passed on as a
 * Provider, so the manager resolves it itself later. The date formatting utilities and the
 * RefinedEditionsWrapper are resolved at construction inside provideInstance.
 * newEditionSupplementsManager keeps the same split between the lazy interactor and the two eager
 * dependencies.
 */
package com.valneZa.epaper.domain.editions;

import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor;
import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionSupplementsManager_Factory implements Factory<EditionSupplementsManager> {
  private final Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  /**
   * When RefinedEditionsWrapper_Factory stands behind this provider, resolving the wrapper also
   * resolves an EditionStatusManager and its six dependencies.
   */
  private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

  public EditionSupplementsManager_Factory(
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider) {
    this.loadEditionDocsInteractorProvider = loadEditionDocsInteractorProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
    this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
  }

  public static EditionSupplementsManager_Factory create(
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider) {
    return new EditionSupplementsManager_Factory(loadEditionDocsInteractorProvider,
        dateFormatUtilsProvider,
        refinedEditionsWrapperProvider);
  }

  /**
   * The interactor argument stays a Provider here, so callers pass a provider and not an instance.
   */
  public static EditionSupplementsManager newEditionSupplementsManager(
      Provider<FindEditionsInteractor> loadEditionDocsInteractor, DateFormatUtils dateFormatUtils,
      RefinedEditionsWrapper refinedEditionsWrapper) {
    return new EditionSupplementsManager(loadEditionDocsInteractor,
        dateFormatUtils,
        refinedEditionsWrapper);
  }

  /**
   * Example: one call queries dateFormatUtilsProvider, then refinedEditionsWrapperProvider, once
   * each, and loadEditionDocsInteractorProvider not at all.
   */
  public static EditionSupplementsManager provideInstance(
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider) {
    return new EditionSupplementsManager(loadEditionDocsInteractorProvider,
        dateFormatUtilsProvider.get(),
        refinedEditionsWrapperProvider.get());
  }

  /**
   * Creates a new EditionSupplementsManager per call; all of them share the one stored interactor
   * Provider.
   */
  @Override
  public EditionSupplementsManager get() {
    return provideInstance(loadEditionDocsInteractorProvider,
        dateFormatUtilsProvider,
        refinedEditionsWrapperProvider);
  }
}

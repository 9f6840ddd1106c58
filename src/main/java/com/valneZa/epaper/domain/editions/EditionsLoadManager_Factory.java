/*
 * Builds EditionsLoadManager objects and resolves all seven dependencies at once: both
 * interactors, the region provider, a DemoEditionProvider, the refined editions wrapper, the
 * supplements manager and the date utilities. DemoEditionsManager_Factory hands its two
 * interactors over as Provider objects, but this factory calls get() on them before construction.
 * Several of these types also feed DemoEditionProvider and EditionSupplementsManager. Whether the
 * load manager shares those instances with them depends on what the supplied providers return, not
 * on this class.
 */
package com.valneZa.epaper.domain.editions;

import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor;
import com.valneZa.epaper.data.network.interactors.LoadEditionsDefsInteractor;
import com.valneZa.epaper.domain.RegionProvider;
import com.valneZa.epaper.misc.utils.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditionsLoadManager_Factory implements Factory<EditionsLoadManager> {
  private final Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider;

  private final Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider;

  private final Provider<RegionProvider> regionProvider;

  /**
   * The name ends in "Provider", but the field is a Provider<DemoEditionProvider>; its get()
   * yields the DemoEditionProvider that is handed to the load manager.
   */
  private final Provider<DemoEditionProvider> demoEditionProvider;

  private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

  private final Provider<EditionSupplementsManager> supplementsManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Stores the seven providers without calling any of them.
   */
  public EditionsLoadManager_Factory(
      Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<RegionProvider> regionProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.loadEditionsDefsInteractorProvider = loadEditionsDefsInteractorProvider;
    this.loadEditionDocsInteractorProvider = loadEditionDocsInteractorProvider;
    this.regionProvider = regionProvider;
    this.demoEditionProvider = demoEditionProvider;
    this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
    this.supplementsManagerProvider = supplementsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  public static EditionsLoadManager_Factory create(
      Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<RegionProvider> regionProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new EditionsLoadManager_Factory(loadEditionsDefsInteractorProvider,
        loadEditionDocsInteractorProvider,
        regionProvider,
        demoEditionProvider,
        refinedEditionsWrapperProvider,
        supplementsManagerProvider,
        dateUtilsProvider);
  }

  /**
   * Takes all seven dependencies already resolved, in the same order the EditionsLoadManager
   * constructor expects.
   */
  public static EditionsLoadManager newEditionsLoadManager(
      LoadEditionsDefsInteractor loadEditionsDefsInteractor,
      FindEditionsInteractor loadEditionDocsInteractor, RegionProvider regionProvider,
      DemoEditionProvider demoEditionProvider, RefinedEditionsWrapper refinedEditionsWrapper,
      EditionSupplementsManager supplementsManager, DateUtils dateUtils) {
    return new EditionsLoadManager(loadEditionsDefsInteractor,
        loadEditionDocsInteractor,
        regionProvider,
        demoEditionProvider,
        refinedEditionsWrapper,
        supplementsManager,
        dateUtils);
  }

  /**
   * Arguments are evaluated left to right, so the interactors are resolved first and
   * dateUtilsProvider last. If demoEditionProvider is a DemoEditionProvider_Factory, its get()
   * resolves eight more providers before this constructor runs, so one call here can reach a large
   * part of the dependency graph. Any exception along the way stops the remaining lookups and
   * construction.
   */
  public static EditionsLoadManager provideInstance(
      Provider<LoadEditionsDefsInteractor> loadEditionsDefsInteractorProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<RegionProvider> regionProvider,
      Provider<DemoEditionProvider> demoEditionProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new EditionsLoadManager(loadEditionsDefsInteractorProvider.get(),
        loadEditionDocsInteractorProvider.get(),
        regionProvider.get(),
        demoEditionProvider.get(),
        refinedEditionsWrapperProvider.get(),
        supplementsManagerProvider.get(),
        dateUtilsProvider.get());
  }

  /**
   * Every call builds a new EditionsLoadManager and repeats all seven lookups.
   */
  @Override
  public EditionsLoadManager get() {
    return provideInstance(loadEditionsDefsInteractorProvider,
        loadEditionDocsInteractorProvider,
        regionProvider,
        demoEditionProvider,
        refinedEditionsWrapperProvider,
        supplementsManagerProvider,
        dateUtilsProvider);
  }
}

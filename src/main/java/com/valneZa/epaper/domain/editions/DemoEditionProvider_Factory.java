/*
 * Builds DemoEditionProvider objects from eight dependency providers that the factory holds from
 * construction onward. get() passes the stored providers to provideInstance, which calls get() on
 * every one and hands the results to a new DemoEditionProvider in constructor order.
 * newDemoEditionProvider serves callers that already hold the eight resolved objects. The class
 * keeps no built instance, so each get() call constructs a new DemoEditionProvider and queries
 * every provider again.
 */
package com.valneZa.epaper.domain.editions;

import ch.tcs.android.misc.controllers.ApplicationStateController;

import com.valneZa.epaper.data.network.interactors.FindEditionsInteractor;
import com.valneZa.epaper.domain.RegionProvider;
import com.valneZa.epaper.domain.firebase.EditionDateValuesProvider;
import com.valneZa.epaper.domain.firebase.FirebaseConfigLoadSynchronizer;
import com.valneZa.epaper.misc.coroutines.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoEditionProvider_Factory implements Factory<DemoEditionProvider> {
  private final Provider<RegionProvider> regionProvider;

  private final Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider;

  private final Provider<EditionDateValuesProvider> editionDateValuesProvider;

  private final Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider;

  private final Provider<EditionSupplementsManager> supplementsManagerProvider;

  private final Provider<FirebaseConfigLoadSynchronizer> fbLoadSynchronizerProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is resolved
   * until get() runs.
   */
  public DemoEditionProvider_Factory(Provider<RegionProvider> regionProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<FirebaseConfigLoadSynchronizer> fbLoadSynchronizerProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    this.regionProvider = regionProvider;
    this.loadEditionDocsInteractorProvider = loadEditionDocsInteractorProvider;
    this.editionDateValuesProvider = editionDateValuesProvider;
    this.refinedEditionsWrapperProvider = refinedEditionsWrapperProvider;
    this.supplementsManagerProvider = supplementsManagerProvider;
    this.fbLoadSynchronizerProvider = fbLoadSynchronizerProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call returns a new
   * factory that wraps the given providers.
   */
  public static DemoEditionProvider_Factory create(Provider<RegionProvider> regionProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<FirebaseConfigLoadSynchronizer> fbLoadSynchronizerProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new DemoEditionProvider_Factory(regionProvider,
        loadEditionDocsInteractorProvider,
        editionDateValuesProvider,
        refinedEditionsWrapperProvider,
        supplementsManagerProvider,
        fbLoadSynchronizerProvider,
        appExecutorsProvider,
        applicationStateControllerProvider);
  }

  /**
   * Takes the eight dependencies already resolved, so no provider is consulted here; the argument
   * order must stay in step with DemoEditionProvider's constructor.
   */
  public static DemoEditionProvider newDemoEditionProvider(RegionProvider regionProvider,
      FindEditionsInteractor loadEditionDocsInteractor,
      EditionDateValuesProvider editionDateValuesProvider,
      RefinedEditionsWrapper refinedEditionsWrapper,
      EditionSupplementsManager supplementsManager,
      FirebaseConfigLoadSynchronizer fbLoadSynchronizer, AppExecutors appExecutors,
      ApplicationStateController applicationStateController) {
    return new DemoEditionProvider(regionProvider,
        loadEditionDocsInteractor,
        editionDateValuesProvider,
        refinedEditionsWrapper,
        supplementsManager,
        fbLoadSynchronizer,
        appExecutors,
        applicationStateController);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried from regionProvider first
   * to applicationStateControllerProvider last. If one of them throws, the later ones are not
   * queried and no DemoEditionProvider is created. A null provider fails here with a
   * NullPointerException, not at construction.
   */
  public static DemoEditionProvider provideInstance(Provider<RegionProvider> regionProvider,
      Provider<FindEditionsInteractor> loadEditionDocsInteractorProvider,
      Provider<EditionDateValuesProvider> editionDateValuesProvider,
      Provider<RefinedEditionsWrapper> refinedEditionsWrapperProvider,
      Provider<EditionSupplementsManager> supplementsManagerProvider,
      Provider<FirebaseConfigLoadSynchronizer> fbLoadSynchronizerProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider) {
    return new DemoEditionProvider(regionProvider.get(),
        loadEditionDocsInteractorProvider.get(),
        editionDateValuesProvider.get(),
        refinedEditionsWrapperProvider.get(),
        supplementsManagerProvider.get(),
        fbLoadSynchronizerProvider.get(),
        appExecutorsProvider.get(),
        applicationStateControllerProvider.get());
  }

  /**
   * Each call reruns provideInstance with the stored providers, so two calls give two distinct
   * objects, each holding whatever the providers returned at that moment.
   */
  @Override
  public DemoEditionProvider get() {
    return provideInstance(regionProvider,
        loadEditionDocsInteractorProvider,
        editionDateValuesProvider,
        refinedEditionsWrapperProvider,
        supplementsManagerProvider,
        fbLoadSynchronizerProvider,
        appExecutorsProvider,
        applicationStateControllerProvider);
  }
}

/*
 * Builds PDFDetailsEditionStatusController objects for Dagger from two providers, one for
 * EditionLoadingStatus and one for ElementPathsUtils. The factory keeps the providers in fields.
 * get() passes them to provideInstance, which resolves each one and hands both results to the
 * controller constructor, so every get() call builds a new controller.
 * newPDFDetailsEditionStatusController takes values that are already resolved, and create wraps a
 * pair of providers in a factory.
 */
package com.valneZa.epaper.ui.activities.controllers;

import com.valneZa.epaper.domain.editions.EditionLoadingStatus;
import com.valneZa.epaper.misc.utils.ElementPathsUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFDetailsEditionStatusController_Factory implements Factory<PDFDetailsEditionStatusController> {
  private final Provider<EditionLoadingStatus> editionLoadingStatusProvider;

  private final Provider<ElementPathsUtils> elementPathsUtilsProvider;

  public PDFDetailsEditionStatusController_Factory(
      Provider<EditionLoadingStatus> editionLoadingStatusProvider,
      Provider<ElementPathsUtils> elementPathsUtilsProvider) {
    this.editionLoadingStatusProvider = editionLoadingStatusProvider;
    this.elementPathsUtilsProvider = elementPathsUtilsProvider;
  }

  @Override
  public PDFDetailsEditionStatusController get() {
    return provideInstance(editionLoadingStatusProvider, elementPathsUtilsProvider);
  }

  public static PDFDetailsEditionStatusController_Factory create(
      Provider<EditionLoadingStatus> editionLoadingStatusProvider,
      Provider<ElementPathsUtils> elementPathsUtilsProvider) {
    return new PDFDetailsEditionStatusController_Factory(editionLoadingStatusProvider, elementPathsUtilsProvider);
  }

  public static PDFDetailsEditionStatusController newPDFDetailsEditionStatusController(
      EditionLoadingStatus editionLoadingStatus, ElementPathsUtils elementPathsUtils) {
    return new PDFDetailsEditionStatusController(editionLoadingStatus, elementPathsUtils);
  }

  public static PDFDetailsEditionStatusController provideInstance(
      Provider<EditionLoadingStatus> editionLoadingStatusProvider,
      Provider<ElementPathsUtils> elementPathsUtilsProvider) {
    // The arguments are evaluated left to right, so EditionLoadingStatus is requested first. If
    // that get() throws, the ElementPathsUtils provider is never asked and no controller is built.
    return new PDFDetailsEditionStatusController(editionLoadingStatusProvider.get(), elementPathsUtilsProvider.get());
  }
}

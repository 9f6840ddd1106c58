/*
 * Supplies PDFDetailsLoadingDialogController instances to Dagger from a single DialogUtils
 * provider. get() goes through provideInstance, which resolves the provider and calls the
 * controller constructor, while newPDFDetailsLoadingDialogController skips the provider and takes
 * a DialogUtils directly.
 */
package com.valneZa.epaper.ui.activities.controllers;

import com.valneZa.epaper.misc.utils.DialogUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFDetailsLoadingDialogController_Factory implements Factory<PDFDetailsLoadingDialogController> {
  private final Provider<DialogUtils> dialogUtilsProvider;

  public PDFDetailsLoadingDialogController_Factory(Provider<DialogUtils> dialogUtilsProvider) {
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  @Override
  public PDFDetailsLoadingDialogController get() {
    return provideInstance(dialogUtilsProvider);
  }

  public static PDFDetailsLoadingDialogController_Factory create(Provider<DialogUtils> dialogUtilsProvider) {
    return new PDFDetailsLoadingDialogController_Factory(dialogUtilsProvider);
  }

  public static PDFDetailsLoadingDialogController newPDFDetailsLoadingDialogController(DialogUtils dialogUtils) {
    return new PDFDetailsLoadingDialogController(dialogUtils);
  }

  public static PDFDetailsLoadingDialogController provideInstance(
      Provider<DialogUtils> dialogUtilsProvider) {
    // The provider is asked again on each call, so repeated get() calls build distinct
    // controllers. Whether those controllers share one DialogUtils depends on how that provider is
    // bound.
    return new PDFDetailsLoadingDialogController(dialogUtilsProvider.get());
  }
}

/*
 * Injects three fields into an existing PDFiumViewHolder: a DialogUtils, a NetworkUtils and a
 * PDFAnalyticsHelper. The providers stored at construction are resolved inside injectMembers, one
 * per field. Each value is written by a static per-field setter, which can also be called on its
 * own with a ready value.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf;

import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PDFiumViewHolder_MembersInjector implements MembersInjector<PDFiumViewHolder> {
  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<PDFAnalyticsHelper> pdfAnalyticsHelperProvider;

  public PDFiumViewHolder_MembersInjector(Provider<DialogUtils> dialogUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<PDFAnalyticsHelper> pdfAnalyticsHelperProvider) {
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.pdfAnalyticsHelperProvider = pdfAnalyticsHelperProvider;
  }

  public static MembersInjector<PDFiumViewHolder> create(
      Provider<DialogUtils> dialogUtilsProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<PDFAnalyticsHelper> pdfAnalyticsHelperProvider) {
    return new PDFiumViewHolder_MembersInjector(dialogUtilsProvider, networkUtilsProvider, pdfAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(PDFiumViewHolder instance) {
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectPdfAnalyticsHelper(instance, pdfAnalyticsHelperProvider.get());
  }

  public static void injectDialogUtils(PDFiumViewHolder instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectNetworkUtils(PDFiumViewHolder instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectPdfAnalyticsHelper(PDFiumViewHolder instance,
      PDFAnalyticsHelper pdfAnalyticsHelper) {
    instance.pdfAnalyticsHelper = pdfAnalyticsHelper;
  }
}

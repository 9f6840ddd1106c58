/*
 * Creates ViewHoldersInjectors for Dagger and gives it the MembersInjector that fills a
 * PDFiumViewHolder's fields. The factory stores a provider of that injector. get() and
 * provideInstance resolve it once per call and pass the injector to the constructor, while
 * newViewHoldersInjectors accepts an injector already in hand.
 */
package com.valneZa.epaper.ui.activities.injectors;

import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewHoldersInjectors_Factory implements Factory<ViewHoldersInjectors> {
  private final Provider<MembersInjector<PDFiumViewHolder>> pdfiumViewHolderInjectorProvider;

  public ViewHoldersInjectors_Factory(
      Provider<MembersInjector<PDFiumViewHolder>> pdfiumViewHolderInjectorProvider) {
    this.pdfiumViewHolderInjectorProvider = pdfiumViewHolderInjectorProvider;
  }

  @Override
  public ViewHoldersInjectors get() {
    return provideInstance(pdfiumViewHolderInjectorProvider);
  }

  public static ViewHoldersInjectors_Factory create(
      Provider<MembersInjector<PDFiumViewHolder>> pdfiumViewHolderInjectorProvider) {
    return new ViewHoldersInjectors_Factory(pdfiumViewHolderInjectorProvider);
  }

  public static ViewHoldersInjectors newViewHoldersInjectors(
      MembersInjector<PDFiumViewHolder> pdfiumViewHolderInjector) {
    return new ViewHoldersInjectors(pdfiumViewHolderInjector);
  }

  public static ViewHoldersInjectors provideInstance(
      Provider<MembersInjector<PDFiumViewHolder>> pdfiumViewHolderInjectorProvider) {
    // Only the injector is passed here. No PDFiumViewHolder is created or touched at this point;
    // its fields are filled only when injectMembers is called on it.
    return new ViewHoldersInjectors(pdfiumViewHolderInjectorProvider.get());
  }
}

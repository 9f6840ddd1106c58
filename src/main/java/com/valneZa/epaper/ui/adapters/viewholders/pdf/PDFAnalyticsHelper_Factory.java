/*
 * Provides PDFAnalyticsHelper objects to Dagger, each built from an Android Context and a
 * BrivetroAnalyticsHelper. get() forwards the two stored providers to provideInstance, which
 * resolves both and calls the helper constructor, so every get() returns a newly built helper.
 * newPDFAnalyticsHelper takes the two values directly, and create builds the factory from
 * providers.
 */
package com.valneZa.epaper.ui.adapters.viewholders.pdf;

import android.content.Context;

import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFAnalyticsHelper_Factory implements Factory<PDFAnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider;

  public PDFAnalyticsHelper_Factory(Provider<Context> contextProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    this.contextProvider = contextProvider;
    this.brivetroAnalyticsHelperProvider = brivetroAnalyticsHelperProvider;
  }

  @Override
  public PDFAnalyticsHelper get() {
    return provideInstance(contextProvider, brivetroAnalyticsHelperProvider);
  }

  public static PDFAnalyticsHelper_Factory create(Provider<Context> contextProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    return new PDFAnalyticsHelper_Factory(contextProvider, brivetroAnalyticsHelperProvider);
  }

  public static PDFAnalyticsHelper newPDFAnalyticsHelper(Context context,
      BrivetroAnalyticsHelper brivetroAnalyticsHelper) {
    return new PDFAnalyticsHelper(context, brivetroAnalyticsHelper);
  }

  public static PDFAnalyticsHelper provideInstance(Provider<Context> contextProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    // The Context is requested before the analytics helper. Which Context arrives is decided by
    // the binding behind contextProvider, not by this method.
    return new PDFAnalyticsHelper(contextProvider.get(), brivetroAnalyticsHelperProvider.get());
  }
}

/*
 * Supplies DynamicLinksHandler objects built from an Activity, a SingleEditionLoadingController
 * and a DateFormatUtils. get() passes the three stored providers to provideInstance, which
 * resolves each one and calls the constructor. Each get() therefore creates a new handler, bound
 * to whichever Activity the activity provider returns at that moment. newDynamicLinksHandler
 * accepts the three objects directly.
 */
package com.valneZa.epaper.domain.dynamiclinks;

import android.app.Activity;

import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicLinksHandler_Factory implements Factory<DynamicLinksHandler> {
  /**
   * The Activity is resolved on each get() call rather than when the factory is built, so the
   * handler receives whatever the provider returns at build time.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<SingleEditionLoadingController> processorProvider;

  private final Provider<DateFormatUtils> dateFormatUtilsProvider;

  public DynamicLinksHandler_Factory(Provider<Activity> activityProvider,
      Provider<SingleEditionLoadingController> processorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    this.activityProvider = activityProvider;
    this.processorProvider = processorProvider;
    this.dateFormatUtilsProvider = dateFormatUtilsProvider;
  }

  public static DynamicLinksHandler_Factory create(Provider<Activity> activityProvider,
      Provider<SingleEditionLoadingController> processorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    return new DynamicLinksHandler_Factory(activityProvider, processorProvider, dateFormatUtilsProvider);
  }

  public static DynamicLinksHandler newDynamicLinksHandler(Activity activity,
      SingleEditionLoadingController processor, DateFormatUtils dateFormatUtils) {
    return new DynamicLinksHandler(activity, processor, dateFormatUtils);
  }

  public static DynamicLinksHandler provideInstance(Provider<Activity> activityProvider,
      Provider<SingleEditionLoadingController> processorProvider,
      Provider<DateFormatUtils> dateFormatUtilsProvider) {
    // The dependencies are resolved in this order: activity, processor, then date formatter. A
    // failure in an earlier one stops the later lookups.
    return new DynamicLinksHandler(activityProvider.get(), processorProvider.get(), dateFormatUtilsProvider.get());
  }

  @Override
  public DynamicLinksHandler get() {
    return provideInstance(activityProvider, processorProvider, dateFormatUtilsProvider);
  }
}

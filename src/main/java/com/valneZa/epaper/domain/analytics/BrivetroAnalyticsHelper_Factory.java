/*
 * Constructs BrivetroAnalyticsHelper for the Dagger graph from five providers held in fields.
 * get() hands all five to the static provideInstance, which resolves each one and calls the
 * helper's constructor. newBrivetroAnalyticsHelper does the same for callers holding resolved
 * objects. No resolved value is stored, so every get() makes a fresh helper.
 */
package com.valneZa.epaper.domain.analytics;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetHardcodedValues;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.utils.DateFormatUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BrivetroAnalyticsHelper. It takes Context, AuthManager, target values, date
 * formatting and an AsyncManager.
 */
public final class BrivetroAnalyticsHelper_Factory implements Factory<BrivetroAnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TargetHardcodedValues> targetHardcodedValuesProvider;

  /**
   * The field is named dateUtilsProvider but supplies DateFormatUtils, the fourth constructor
   * argument.
   */
  private final Provider<DateFormatUtils> dateUtilsProvider;

  /**
   * AsyncManager is the fifth and last constructor argument. Because all five parameter types
   * differ, passing them in the wrong order fails to compile.
   */
  private final Provider<AsyncManager> asyncManagerProvider;

  public BrivetroAnalyticsHelper_Factory(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<DateFormatUtils> dateUtilsProvider, Provider<AsyncManager> asyncManagerProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.targetHardcodedValuesProvider = targetHardcodedValuesProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
  }

  @Override
  public BrivetroAnalyticsHelper get() {
    // Delegating keeps the construction logic in one static method, which callers that use
    // provideInstance directly share.
    return provideInstance(contextProvider, authManagerProvider, targetHardcodedValuesProvider, dateUtilsProvider, asyncManagerProvider);
  }

  public static BrivetroAnalyticsHelper_Factory create(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<DateFormatUtils> dateUtilsProvider, Provider<AsyncManager> asyncManagerProvider) {
    return new BrivetroAnalyticsHelper_Factory(contextProvider, authManagerProvider, targetHardcodedValuesProvider, dateUtilsProvider, asyncManagerProvider);
  }

  public static BrivetroAnalyticsHelper newBrivetroAnalyticsHelper(Context context,
      AuthManager authManager, TargetHardcodedValues targetHardcodedValues,
      DateFormatUtils dateUtils, AsyncManager asyncManager) {
    return new BrivetroAnalyticsHelper(context, authManager, targetHardcodedValues, dateUtils, asyncManager);
  }

  public static BrivetroAnalyticsHelper provideInstance(Provider<Context> contextProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetHardcodedValues> targetHardcodedValuesProvider,
      Provider<DateFormatUtils> dateUtilsProvider, Provider<AsyncManager> asyncManagerProvider) {
    // Providers are resolved in argument order, Context first and AsyncManager last, each on every
    // call.
    return new BrivetroAnalyticsHelper(contextProvider.get(), authManagerProvider.get(), targetHardcodedValuesProvider.get(), dateUtilsProvider.get(), asyncManagerProvider.get());
  }
}

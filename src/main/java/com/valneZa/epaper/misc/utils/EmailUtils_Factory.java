/*
 * Builds EmailUtils for Dagger from four providers: an Activity, a DeviceInformationHelper, an
 * AuthManager and TargetConstants. get hands all four to provideInstance, which reads each
 * provider once, in that order, and passes the values in the same order to a new EmailUtils.
 * create wraps the providers in a factory without reading them, and newEmailUtils builds directly
 * from values already at hand.
 */
package com.valneZa.epaper.misc.utils;

import android.app.Activity;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailUtils_Factory implements Factory<EmailUtils> {
  /**
   * Named contextProvider but typed Provider<Activity>, so only an Activity can be supplied.
   */
  private final Provider<Activity> contextProvider;

  private final Provider<DeviceInformationHelper> deviceInfoUtilsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  public EmailUtils_Factory(Provider<Activity> contextProvider,
      Provider<DeviceInformationHelper> deviceInfoUtilsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoUtilsProvider = deviceInfoUtilsProvider;
    this.authManagerProvider = authManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public EmailUtils get() {
    return provideInstance(contextProvider, deviceInfoUtilsProvider, authManagerProvider, targetConstantsProvider);
  }

  public static EmailUtils_Factory create(Provider<Activity> contextProvider,
      Provider<DeviceInformationHelper> deviceInfoUtilsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new EmailUtils_Factory(contextProvider, deviceInfoUtilsProvider, authManagerProvider, targetConstantsProvider);
  }

  public static EmailUtils provideInstance(Provider<Activity> contextProvider,
      Provider<DeviceInformationHelper> deviceInfoUtilsProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    // The four values must stay in the constructor's order: activity, device helper, auth manager,
    // target constants; the types all differ, so a swap fails to compile rather than misbehaving.
    return new EmailUtils(contextProvider.get(), deviceInfoUtilsProvider.get(), authManagerProvider.get(), targetConstantsProvider.get());
  }

  public static EmailUtils newEmailUtils(Activity context,
      DeviceInformationHelper deviceInfoUtils,
      AuthManager authManager,
      TargetConstants targetConstants) {
    return new EmailUtils(context, deviceInfoUtils, authManager, targetConstants);
  }
}

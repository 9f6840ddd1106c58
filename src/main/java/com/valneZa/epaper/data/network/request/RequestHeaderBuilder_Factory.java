/*
 * Creates RequestHeaderBuilder objects for Dagger from an Android Context, a device information
 * helper, an auth manager and target constants. The four providers are stored when the factory is
 * built; each get() passes them to the static provideInstance, which calls every provider once and
 * feeds the results to the constructor. Because nothing is cached, repeated get() calls yield
 * separate builders. This matters because EPaperAPIUtils_Factory passes a provider of this type
 * rather than a single instance.
 */
package com.valneZa.epaper.data.network.request;

import android.content.Context;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.misc.device.DeviceInformationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestHeaderBuilder_Factory implements Factory<RequestHeaderBuilder> {
  /**
   * Supplies whichever Context the graph binds; this factory does not pick between an application
   * context and an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInformationHelper> deviceInformationHelperProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  public RequestHeaderBuilder_Factory(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    this.contextProvider = contextProvider;
    this.deviceInformationHelperProvider = deviceInformationHelperProvider;
    this.authManagerProvider = authManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public RequestHeaderBuilder get() {
    return provideInstance(contextProvider, deviceInformationHelperProvider, authManagerProvider, targetConstantsProvider);
  }

  public static RequestHeaderBuilder_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new RequestHeaderBuilder_Factory(contextProvider, deviceInformationHelperProvider, authManagerProvider, targetConstantsProvider);
  }

  public static RequestHeaderBuilder provideInstance(Provider<Context> contextProvider,
      Provider<DeviceInformationHelper> deviceInformationHelperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    // The providers are invoked left to right in constructor order, and a failure in any one of
    // them stops construction.
    return new RequestHeaderBuilder(contextProvider.get(), deviceInformationHelperProvider.get(), authManagerProvider.get(), targetConstantsProvider.get());
  }

  public static RequestHeaderBuilder newRequestHeaderBuilder(Context context,
      DeviceInformationHelper deviceInformationHelper, AuthManager authManager,
      TargetConstants targetConstants) {
    // For callers that already hold all four dependencies and want no provider lookups.
    return new RequestHeaderBuilder(context, deviceInformationHelper, authManager, targetConstants);
  }
}

/*
 * Exposes the RegisterActivity from the graph under the Activity type for injection in this
 * module's scope. get() resolves the activity provider, passes the activity to the module's
 * provideRegisterActivity, and returns the result once it has been checked for null. The static
 * proxy method lets callers skip the provider when they already have the activity.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.RegisterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterActivityModule_ProvideRegisterActivityFactory implements Factory<Activity> {
  private final RegisterActivityModule module;

  private final Provider<RegisterActivity> activityProvider;

  public RegisterActivityModule_ProvideRegisterActivityFactory(RegisterActivityModule module,
      Provider<RegisterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideInstance(module, activityProvider);
  }

  public static RegisterActivityModule_ProvideRegisterActivityFactory create(
      RegisterActivityModule module, Provider<RegisterActivity> activityProvider) {
    return new RegisterActivityModule_ProvideRegisterActivityFactory(module, activityProvider);
  }

  public static Activity provideInstance(RegisterActivityModule module,
      Provider<RegisterActivity> activityProvider) {
    // The provider is called once per request; the activity is not kept in this factory.
    return proxyProvideRegisterActivity(module, activityProvider.get());
  }

  public static Activity proxyProvideRegisterActivity(RegisterActivityModule instance,
      RegisterActivity registerActivity) {
    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is non-nullable.
    return Preconditions.checkNotNull(instance.provideRegisterActivity(registerActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Binds the DemoActivity under the general Activity type for injection. get() resolves the
 * DemoActivity provider, passes it through the module's provideActivity, and returns the result
 * after checkNotNull confirms it is not null.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.DemoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DemoActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final DemoActivityModule module;

  private final Provider<DemoActivity> activityProvider;

  public DemoActivityModule_ProvideActivityFactory(DemoActivityModule module,
      Provider<DemoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Delegates to the static path, so the instance method and the static provideInstance always
    // follow the same steps.
    return provideInstance(module, activityProvider);
  }

  public static DemoActivityModule_ProvideActivityFactory create(DemoActivityModule module,
      Provider<DemoActivity> activityProvider) {
    return new DemoActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideInstance(DemoActivityModule module,
      Provider<DemoActivity> activityProvider) {
    return proxyProvideActivity(module, activityProvider.get());
  }

  public static Activity proxyProvideActivity(DemoActivityModule instance,
      DemoActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // because the binding is non-nullable.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

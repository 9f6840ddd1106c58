/*
 * Makes SimpleWebViewActivity available wherever this module's scope injects a general Activity.
 * get() resolves the SimpleWebViewActivity provider, passes the activity to the module's
 * provideActivity, and returns that value once checkNotNull has confirmed it is present. The
 * static create builds the factory, and proxyProvideActivity runs the module call directly with an
 * activity the caller already holds.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.SimpleWebViewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleWebViewActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SimpleWebViewActivityModule module;

  private final Provider<SimpleWebViewActivity> activityProvider;

  public SimpleWebViewActivityModule_ProvideActivityFactory(SimpleWebViewActivityModule module,
      Provider<SimpleWebViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Routed through the static provideInstance, so instance and static callers follow identical
    // steps, and the provider is queried anew each time.
    return provideInstance(module, activityProvider);
  }

  public static SimpleWebViewActivityModule_ProvideActivityFactory create(
      SimpleWebViewActivityModule module, Provider<SimpleWebViewActivity> activityProvider) {
    return new SimpleWebViewActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideInstance(SimpleWebViewActivityModule module,
      Provider<SimpleWebViewActivity> activityProvider) {
    return proxyProvideActivity(module, activityProvider.get());
  }

  public static Activity proxyProvideActivity(SimpleWebViewActivityModule instance,
      SimpleWebViewActivity activity) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message,
    // because the method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

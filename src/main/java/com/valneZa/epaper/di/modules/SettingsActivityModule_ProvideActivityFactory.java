/*
 * Provides SettingsActivity as a plain Activity to objects injected in this module's scope. get()
 * asks the stored provider for the SettingsActivity, hands it to the module's provideActivity, and
 * returns the result after a null check. The static create and proxy methods give other graph code
 * the same construction and module call without going through an instance.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.SettingsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SettingsActivityModule module;

  private final Provider<SettingsActivity> activityProvider;

  public SettingsActivityModule_ProvideActivityFactory(SettingsActivityModule module,
      Provider<SettingsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // No caching: the activity provider and the module method run again on every call.
    return provideInstance(module, activityProvider);
  }

  public static SettingsActivityModule_ProvideActivityFactory create(SettingsActivityModule module,
      Provider<SettingsActivity> activityProvider) {
    return new SettingsActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideInstance(SettingsActivityModule module,
      Provider<SettingsActivity> activityProvider) {
    return proxyProvideActivity(module, activityProvider.get());
  }

  public static Activity proxyProvideActivity(SettingsActivityModule instance,
      SettingsActivity activity) {
    // A null from the module produces a NullPointerException with this message, because the
    // binding is not nullable.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

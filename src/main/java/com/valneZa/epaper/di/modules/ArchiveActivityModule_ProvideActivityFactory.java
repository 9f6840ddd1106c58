/*
 * Exposes the ArchiveActivity bound in the graph under the general Activity type, so anything in
 * this scope that asks for an Activity receives it. get() resolves the ArchiveActivity provider,
 * passes the result to the module's provideActivity, and returns what the module gives back.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.ArchiveActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ArchiveActivityModule module;

  private final Provider<ArchiveActivity> activityProvider;

  public ArchiveActivityModule_ProvideActivityFactory(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideInstance(module, activityProvider);
  }

  public static ArchiveActivityModule_ProvideActivityFactory create(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    return new ArchiveActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideInstance(ArchiveActivityModule module,
      Provider<ArchiveActivity> activityProvider) {
    return proxyProvideActivity(module, activityProvider.get());
  }

  public static Activity proxyProvideActivity(ArchiveActivityModule instance,
      ArchiveActivity activity) {
    // The binding is not marked nullable, so a null from the module makes checkNotNull throw a
    // NullPointerException with this message instead of letting null reach the dependent objects.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

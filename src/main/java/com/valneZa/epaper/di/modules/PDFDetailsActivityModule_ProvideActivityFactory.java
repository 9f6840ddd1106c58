/*
 * Provides the PDFViewActivity as a plain Activity to whatever this module's scope injects. The
 * field types tie PDFDetailsActivityModule to PDFViewActivity, so the provider here must yield
 * that activity class. get() resolves it, lets the module's provideActivity choose the returned
 * object, and rejects a null result.
 */
package com.valneZa.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.PDFViewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PDFDetailsActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PDFDetailsActivityModule module;

  private final Provider<PDFViewActivity> activityProvider;

  public PDFDetailsActivityModule_ProvideActivityFactory(PDFDetailsActivityModule module,
      Provider<PDFViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    // Each call goes back to the activity provider and the module; nothing is stored between
    // calls.
    return provideInstance(module, activityProvider);
  }

  public static PDFDetailsActivityModule_ProvideActivityFactory create(
      PDFDetailsActivityModule module, Provider<PDFViewActivity> activityProvider) {
    return new PDFDetailsActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideInstance(PDFDetailsActivityModule module,
      Provider<PDFViewActivity> activityProvider) {
    return proxyProvideActivity(module, activityProvider.get());
  }

  public static Activity proxyProvideActivity(PDFDetailsActivityModule instance,
      PDFViewActivity activity) {
    // A null from provideActivity raises a NullPointerException with this message because the
    // binding is non-nullable.
    return Preconditions.checkNotNull(instance.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

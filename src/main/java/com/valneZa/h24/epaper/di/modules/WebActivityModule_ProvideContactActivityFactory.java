/*
 * Exposes a WebPageDetailsActivity as the Activity binding. get() resolves the
 * WebPageDetailsActivity, passes it to WebActivityModule.provideContactActivity, and returns the
 * result typed as Activity once it has checked that the result is not null. The method names say
 * ContactActivity, but the only input this factory passes is a WebPageDetailsActivity.
 */
package com.valneZa.h24.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.WebPageDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebActivityModule_ProvideContactActivityFactory implements Factory<Activity> {
  private final WebActivityModule module;
  /**
   * This provider supplies the activity passed into provideContactActivity; provideInstance reads
   * it once per lookup.
   */
  private final Provider<WebPageDetailsActivity> webPageDetailsActivityProvider;

  public WebActivityModule_ProvideContactActivityFactory(WebActivityModule module,
      Provider<WebPageDetailsActivity> webPageDetailsActivityProvider) {
    this.module = module;
    this.webPageDetailsActivityProvider = webPageDetailsActivityProvider;
  }

  public static WebActivityModule_ProvideContactActivityFactory create(WebActivityModule module,
      Provider<WebPageDetailsActivity> webPageDetailsActivityProvider) {
    return new WebActivityModule_ProvideContactActivityFactory(module, webPageDetailsActivityProvider);
  }

  /**
   * Proxies {@link WebActivityModule#provideContactActivity(WebPageDetailsActivity)}.
   */
  public static Activity provideInstance(WebActivityModule module,
      Provider<WebPageDetailsActivity> webPageDetailsActivityProvider) {
    return proxyProvideContactActivity(module, webPageDetailsActivityProvider.get());
  }

  /**
   * Proxies {@link WebActivityModule#provideContactActivity(WebPageDetailsActivity)}.
   */
  public static Activity proxyProvideContactActivity(WebActivityModule instance,
      WebPageDetailsActivity webPageDetailsActivity) {
    // If provideContactActivity returns null, a NullPointerException is thrown here, so Activity
    // injection sites that use this binding never see null.
    return Preconditions.checkNotNull(
        instance.provideContactActivity(webPageDetailsActivity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideInstance(module, webPageDetailsActivityProvider);
  }
}

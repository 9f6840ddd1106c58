/*
 * Exposes a MainActivity under the general Activity type. get() resolves the MainActivity from its
 * provider, hands it to MainActivityModule.provideActivity, and returns the result as an Activity
 * once it has checked that the result is not null. Code that asks for Activity through this
 * binding therefore gets whatever provideActivity returns for the current MainActivity.
 */
package com.valneZa.h24.epaper.di.modules;

import android.app.Activity;

import com.valneZa.epaper.ui.activities.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MainActivityModule module;
  /**
   * This provider is resolved on every lookup, so each get() works with the MainActivity that the
   * provider supplies at that moment.
   */
  private final Provider<MainActivity> mainActivityProvider;

  public MainActivityModule_ProvideActivityFactory(MainActivityModule module,
      Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  public static MainActivityModule_ProvideActivityFactory create(MainActivityModule module,
      Provider<MainActivity> mainActivityProvider) {
    return new MainActivityModule_ProvideActivityFactory(module, mainActivityProvider);
  }

  /**
   * Proxies {@link MainActivityModule#provideActivity(MainActivity)}.
   */
  public static Activity provideInstance(MainActivityModule module,
      Provider<MainActivity> mainActivityProvider) {
    return proxyProvideActivity(module, mainActivityProvider.get());
  }

  /**
   * Proxies {@link MainActivityModule#provideActivity(MainActivity)}.
   */
  public static Activity proxyProvideActivity(MainActivityModule instance,
      MainActivity mainActivity) {
    return Preconditions.checkNotNull(
        instance.provideActivity(mainActivity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideInstance(module, mainActivityProvider);
  }
}

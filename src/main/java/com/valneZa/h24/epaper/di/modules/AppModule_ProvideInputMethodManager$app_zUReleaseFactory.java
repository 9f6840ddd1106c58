/*
 * Derives an InputMethodManager from the bound Context. get() asks the context provider for a
 * Context, passes it to AppModule.provideInputMethodManager$app_zURelease, and returns the result
 * only if it is not null. The Context is fetched again on every lookup, and no InputMethodManager
 * is kept between calls.
 */
package com.valneZa.h24.epaper.di.modules;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInputMethodManager$app_zUReleaseFactory implements Factory<InputMethodManager> {
  private final AppModule module;
  /**
   * This provider yields the Context that goes to the module method; provideInstance reads it once
   * per lookup, before the module method is called.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideInputMethodManager$app_zUReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideInputMethodManager$app_zUReleaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideInputMethodManager$app_zUReleaseFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideInputMethodManager$app_zURelease(Context)}.
   */
  public static InputMethodManager provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideInputMethodManager$app_zURelease(module, contextProvider.get());
  }

  /**
   * Proxies {@link AppModule#provideInputMethodManager$app_zURelease(Context)}.
   */
  public static InputMethodManager proxyProvideInputMethodManager$app_zURelease(AppModule instance,
      Context context) {
    // A null is refused here with a NullPointerException, so injected InputMethodManager fields
    // never hold null through this binding.
    return Preconditions.checkNotNull(
        instance.provideInputMethodManager$app_zURelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InputMethodManager get() {
    return provideInstance(module, contextProvider);
  }
}

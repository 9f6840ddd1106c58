/*
 * Builds KeyboardUtils for Dagger around an InputMethodManager: get runs provideInstance, which
 * reads inputMethodManagerProvider and builds a new KeyboardUtils, create wraps the provider, and
 * newKeyboardUtils takes a manager already obtained.
 */
package com.valneZa.epaper.misc.utils;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardUtils_Factory implements Factory<KeyboardUtils> {
  /**
   * Stored only; the InputMethodManager is not requested until get runs.
   */
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public KeyboardUtils_Factory(Provider<InputMethodManager> inputMethodManagerProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public KeyboardUtils get() {
    return provideInstance(inputMethodManagerProvider);
  }

  public static KeyboardUtils_Factory create(
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new KeyboardUtils_Factory(inputMethodManagerProvider);
  }

  public static KeyboardUtils provideInstance(
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new KeyboardUtils(inputMethodManagerProvider.get());
  }

  public static KeyboardUtils newKeyboardUtils(InputMethodManager inputMethodManager) {
    return new KeyboardUtils(inputMethodManager);
  }
}

/*
 * Supplies EditionsLoadingController objects, which need no dependencies, so create() returns a
 * single stateless factory instance that is shared.
 */
package com.valneZa.epaper.domain.editions.loading;

import dagger.internal.Factory;

public final class EditionsLoadingController_Factory implements Factory<EditionsLoadingController> {
  private static final EditionsLoadingController_Factory INSTANCE = new EditionsLoadingController_Factory();

  /**
   * The shared factory still builds a new controller on each get() call.
   */
  @Override
  public EditionsLoadingController get() {
    return provideInstance();
  }

  public static EditionsLoadingController_Factory create() {
    return INSTANCE;
  }

  public static EditionsLoadingController newEditionsLoadingController() {
    return new EditionsLoadingController();
  }

  public static EditionsLoadingController provideInstance() {
    return new EditionsLoadingController();
  }
}

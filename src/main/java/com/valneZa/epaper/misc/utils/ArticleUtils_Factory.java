/*
 * Builds ArticleUtils for Dagger from three providers held by the factory. Each get call goes
 * through provideInstance, which reads the providers in the order ElementPathsUtils, AsyncManager,
 * BaseHandlerUtils and passes the results to a new ArticleUtils, so whether those dependencies are
 * shared between instances depends on the providers alone. newArticleUtils skips the providers for
 * callers already holding the three objects.
 */
package com.valneZa.epaper.misc.utils;

import com.valneZa.epaper.misc.exectors.AsyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleUtils_Factory implements Factory<ArticleUtils> {
  private final Provider<ElementPathsUtils> elementPathsUtilsProvider;

  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<BaseHandlerUtils> handlerUtilsProvider;

  public ArticleUtils_Factory(Provider<ElementPathsUtils> elementPathsUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider) {
    this.elementPathsUtilsProvider = elementPathsUtilsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
  }

  @Override
  public ArticleUtils get() {
    return provideInstance(elementPathsUtilsProvider, asyncManagerProvider, handlerUtilsProvider);
  }

  public static ArticleUtils_Factory create(Provider<ElementPathsUtils> elementPathsUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider) {
    return new ArticleUtils_Factory(elementPathsUtilsProvider, asyncManagerProvider, handlerUtilsProvider);
  }

  public static ArticleUtils provideInstance(Provider<ElementPathsUtils> elementPathsUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider) {
    // Argument order must match the ArticleUtils constructor: element paths, async manager, then
    // handler utils.
    return new ArticleUtils(elementPathsUtilsProvider.get(), asyncManagerProvider.get(), handlerUtilsProvider.get());
  }

  public static ArticleUtils newArticleUtils(ElementPathsUtils elementPathsUtils,
      AsyncManager asyncManager, BaseHandlerUtils handlerUtils) {
    return new ArticleUtils(elementPathsUtils, asyncManager, handlerUtils);
  }
}

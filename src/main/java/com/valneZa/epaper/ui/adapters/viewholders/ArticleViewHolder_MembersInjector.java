/*
 * Fills the eight dependency fields of an already constructed ArticleViewHolder: helpers for
 * element paths, async work, handlers, HTML stories and articles, plus preferences, navigation and
 * Chrome Custom Tabs support. One provider per field is captured by the constructor or through
 * create. injectMembers then resolves every provider and writes each result straight into the
 * matching field. Each static inject method sets a single field, so a caller that already holds a
 * value can assign it without the providers. These methods assign the fields directly, so the
 * ArticleViewHolder fields must remain visible within this package.
 */
package com.valneZa.epaper.ui.adapters.viewholders;

import com.valneZa.epaper.misc.exectors.AsyncManager;
import com.valneZa.epaper.misc.preferences.CustomPreferences;
import com.valneZa.epaper.misc.utils.ArticleUtils;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.misc.utils.ChromeCustomTabsUtils;
import com.valneZa.epaper.misc.utils.ElementPathsUtils;
import com.valneZa.epaper.misc.utils.StoryHtmlUtils;
import com.valneZa.epaper.ui.navigators.BaseNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleViewHolder_MembersInjector implements MembersInjector<ArticleViewHolder> {
  private final Provider<ElementPathsUtils> elementsPathsUtilsProvider;

  private final Provider<AsyncManager> asyncManagerProvider;

  private final Provider<BaseHandlerUtils> baseHandlerUtilsProvider;

  private final Provider<StoryHtmlUtils> storyHtmlUtilsProvider;

  private final Provider<ArticleUtils> articleUtilsProvider;

  private final Provider<CustomPreferences> customPreferencesProvider;

  private final Provider<BaseNavigator> navigatorProvider;

  private final Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider;

  public ArticleViewHolder_MembersInjector(
      Provider<ElementPathsUtils> elementsPathsUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<StoryHtmlUtils> storyHtmlUtilsProvider, Provider<ArticleUtils> articleUtilsProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<BaseNavigator> navigatorProvider,
      Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider) {
    this.elementsPathsUtilsProvider = elementsPathsUtilsProvider;
    this.asyncManagerProvider = asyncManagerProvider;
    this.baseHandlerUtilsProvider = baseHandlerUtilsProvider;
    this.storyHtmlUtilsProvider = storyHtmlUtilsProvider;
    this.articleUtilsProvider = articleUtilsProvider;
    this.customPreferencesProvider = customPreferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.chromeCustomTabsUtilsProvider = chromeCustomTabsUtilsProvider;
  }

  /**
   * Returns the interface type rather than this class, so callers depend only on
   * MembersInjector<ArticleViewHolder>.
   */
  public static MembersInjector<ArticleViewHolder> create(
      Provider<ElementPathsUtils> elementsPathsUtilsProvider,
      Provider<AsyncManager> asyncManagerProvider,
      Provider<BaseHandlerUtils> baseHandlerUtilsProvider,
      Provider<StoryHtmlUtils> storyHtmlUtilsProvider, Provider<ArticleUtils> articleUtilsProvider,
      Provider<CustomPreferences> customPreferencesProvider,
      Provider<BaseNavigator> navigatorProvider,
      Provider<ChromeCustomTabsUtils> chromeCustomTabsUtilsProvider) {
    return new ArticleViewHolder_MembersInjector(elementsPathsUtilsProvider, asyncManagerProvider, baseHandlerUtilsProvider, storyHtmlUtilsProvider, articleUtilsProvider, customPreferencesProvider, navigatorProvider, chromeCustomTabsUtilsProvider);
  }

  @Override
  public void injectMembers(ArticleViewHolder instance) {
    injectElementsPathsUtils(instance, elementsPathsUtilsProvider.get());
    injectAsyncManager(instance, asyncManagerProvider.get());
    injectBaseHandlerUtils(instance, baseHandlerUtilsProvider.get());
    injectStoryHtmlUtils(instance, storyHtmlUtilsProvider.get());
    injectArticleUtils(instance, articleUtilsProvider.get());
    injectCustomPreferences(instance, customPreferencesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectChromeCustomTabsUtils(instance, chromeCustomTabsUtilsProvider.get());
  }

  public static void injectElementsPathsUtils(ArticleViewHolder instance,
      ElementPathsUtils elementsPathsUtils) {
    // Each inject method writes exactly one field and nothing else. It overwrites any value the
    // holder already had, so calling it twice simply replaces the earlier value.
    instance.elementsPathsUtils = elementsPathsUtils;
  }

  public static void injectAsyncManager(ArticleViewHolder instance, AsyncManager asyncManager) {
    instance.asyncManager = asyncManager;
  }

  public static void injectBaseHandlerUtils(ArticleViewHolder instance,
      BaseHandlerUtils baseHandlerUtils) {
    instance.baseHandlerUtils = baseHandlerUtils;
  }

  public static void injectStoryHtmlUtils(ArticleViewHolder instance,
      StoryHtmlUtils storyHtmlUtils) {
    instance.storyHtmlUtils = storyHtmlUtils;
  }

  public static void injectArticleUtils(ArticleViewHolder instance, ArticleUtils articleUtils) {
    instance.articleUtils = articleUtils;
  }

  public static void injectCustomPreferences(ArticleViewHolder instance,
      CustomPreferences customPreferences) {
    instance.customPreferences = customPreferences;
  }

  public static void injectNavigator(ArticleViewHolder instance, BaseNavigator navigator) {
    // No null check is made, so a null navigator is stored as is.
    instance.navigator = navigator;
  }

  public static void injectChromeCustomTabsUtils(ArticleViewHolder instance,
      ChromeCustomTabsUtils chromeCustomTabsUtils) {
    instance.chromeCustomTabsUtils = chromeCustomTabsUtils;
  }
}

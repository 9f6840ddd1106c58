/*
 * Fills the dependency fields of a WebPageDetailsActivity for Dagger. The seven providers are only
 * stored when the injector is built. injectMembers resolves them in one pass, first the two
 * fragment injectors through the DaggerAppCompatActivity helper, then the five fields the activity
 * declares. One of those fields is itself a MembersInjector for ArticleViewHolder, so the activity
 * receives a means of filling view holders rather than a finished holder.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.domain.analytics.BrivetroAnalyticsHelper;
import com.valneZa.epaper.misc.utils.ArticleUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.misc.utils.ShareUtils;
import com.valneZa.epaper.ui.adapters.viewholders.ArticleViewHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WebPageDetailsActivity_MembersInjector implements MembersInjector<WebPageDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provides an injector, not a view holder: get() yields an object whose injectMembers can later
   * fill the fields of an ArticleViewHolder passed to it.
   */
  private final Provider<MembersInjector<ArticleViewHolder>> articlesInjectorProvider;

  private final Provider<ArticleUtils> articleUtilsProvider;

  private final Provider<ShareUtils> shareUtilsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider;

  /**
   * Stores the providers without resolving any of them; the argument order matches create and the
   * field order used in injectMembers.
   */
  public WebPageDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MembersInjector<ArticleViewHolder>> articlesInjectorProvider,
      Provider<ArticleUtils> articleUtilsProvider,
      Provider<ShareUtils> shareUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.articlesInjectorProvider = articlesInjectorProvider;
    this.articleUtilsProvider = articleUtilsProvider;
    this.shareUtilsProvider = shareUtilsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.brivetroAnalyticsHelperProvider = brivetroAnalyticsHelperProvider;
  }

  public static MembersInjector<WebPageDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<MembersInjector<ArticleViewHolder>> articlesInjectorProvider, 
      Provider<ArticleUtils> articleUtilsProvider, 
      Provider<ShareUtils> shareUtilsProvider, 
      Provider<DialogUtils> dialogUtilsProvider, 
      Provider<BrivetroAnalyticsHelper> brivetroAnalyticsHelperProvider) {
    return new WebPageDetailsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, articlesInjectorProvider, articleUtilsProvider, shareUtilsProvider, dialogUtilsProvider, brivetroAnalyticsHelperProvider);
  }

  @Override
  public void injectMembers(WebPageDetailsActivity instance) {
    // Fragment injectors go in before the activity's own fields, matching the order of the other
    // activity injectors.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Only the injector object is stored here, and no ArticleViewHolder is filled during the
    // activity's own injection.
    injectArticlesInjector(instance, articlesInjectorProvider.get());
    injectArticleUtils(instance, articleUtilsProvider.get());
    injectShareUtils(instance, shareUtilsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectBrivetroAnalyticsHelper(instance, brivetroAnalyticsHelperProvider.get());
  }

  public static void injectArticlesInjector(WebPageDetailsActivity instance,
      MembersInjector<ArticleViewHolder> articlesInjector) {
    instance.articlesInjector = articlesInjector;
  }

  public static void injectArticleUtils(WebPageDetailsActivity instance,
      ArticleUtils articleUtils) {
    instance.articleUtils = articleUtils;
  }

  public static void injectShareUtils(WebPageDetailsActivity instance, ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }

  /**
   * Shares its name with the DialogUtils setter on SettingsActivity_MembersInjector but takes a
   * different activity type, so each injector keeps its own.
   */
  public static void injectDialogUtils(WebPageDetailsActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  /**
   * Like the other setters it assigns without a null check, so a null helper from the provider is
   * stored as is.
   */
  public static void injectBrivetroAnalyticsHelper(WebPageDetailsActivity instance,
      BrivetroAnalyticsHelper brivetroAnalyticsHelper) {
    instance.brivetroAnalyticsHelper = brivetroAnalyticsHelper;
  }
}

/*
 * Fills the dependency fields of a SimpleWebViewActivity for Dagger. Building the injector only
 * keeps four providers, and injectMembers later resolves each with get(). It sets the two fragment
 * injectors through the DaggerAppCompatActivity helper before the URL and email helpers the
 * activity declares itself.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.misc.utils.EmailUtils;
import com.valneZa.epaper.misc.utils.URLUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SimpleWebViewActivity_MembersInjector implements MembersInjector<SimpleWebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Named after the activity field utilsURLUtils, which injectUtilsURLUtils writes.
   */
  private final Provider<URLUtils> utilsURLUtilsProvider;

  private final Provider<EmailUtils> emailUtilsProvider;

  public SimpleWebViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<URLUtils> utilsURLUtilsProvider,
      Provider<EmailUtils> emailUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.utilsURLUtilsProvider = utilsURLUtilsProvider;
    this.emailUtilsProvider = emailUtilsProvider;
  }

  public static MembersInjector<SimpleWebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<URLUtils> utilsURLUtilsProvider, 
      Provider<EmailUtils> emailUtilsProvider) {
    return new SimpleWebViewActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, utilsURLUtilsProvider, emailUtilsProvider);
  }

  @Override
  public void injectMembers(SimpleWebViewActivity instance) {
    // Same order as the other activity injectors in this package: base-class fragment injectors
    // first, then the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectUtilsURLUtils(instance, utilsURLUtilsProvider.get());
    injectEmailUtils(instance, emailUtilsProvider.get());
  }

  /**
   * Assigns straight into the activity's field, so utilsURLUtils must stay visible to this
   * package, and a null instance fails with NullPointerException; it can be called alone to set
   * just this field.
   */
  public static void injectUtilsURLUtils(SimpleWebViewActivity instance, URLUtils utilsURLUtils) {
    instance.utilsURLUtils = utilsURLUtils;
  }

  public static void injectEmailUtils(SimpleWebViewActivity instance, EmailUtils emailUtils) {
    instance.emailUtils = emailUtils;
  }
}

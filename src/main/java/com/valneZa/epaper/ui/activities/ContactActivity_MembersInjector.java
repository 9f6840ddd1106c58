/*
 * Fills the injected fields of a ContactActivity that already exists, using five providers.
 * injectMembers first passes the two fragment injectors to DaggerAppCompatActivity_MembersInjector
 * for the base activity, then sets emailUtils, targetConstants and menuNavigator through the
 * static inject methods. Those methods write the fields directly, so the fields must be visible
 * within this package. The fields hold their defaults until injectMembers has run.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.misc.utils.EmailUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<EmailUtils> emailUtilsProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<MenuNavigator> menuNavigatorProvider;

  /**
   * Keeps the providers unresolved; each is asked for a value on every injectMembers call instead
   * of once here.
   */
  public ContactActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EmailUtils> emailUtilsProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<MenuNavigator> menuNavigatorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.emailUtilsProvider = emailUtilsProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector as the MembersInjector
   * interface type.
   */
  public static MembersInjector<ContactActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EmailUtils> emailUtilsProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<MenuNavigator> menuNavigatorProvider) {
    return new ContactActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, emailUtilsProvider, targetConstantsProvider, menuNavigatorProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // Providers are resolved in the order of these statements, so on a new activity a provider
    // that throws leaves every field after it unassigned.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectEmailUtils(instance, emailUtilsProvider.get());
    injectTargetConstants(instance, targetConstantsProvider.get());
    injectMenuNavigator(instance, menuNavigatorProvider.get());
  }

  /**
   * A plain field assignment with no checks; repeated calls overwrite earlier values.
   */
  public static void injectEmailUtils(ContactActivity instance, EmailUtils emailUtils) {
    instance.emailUtils = emailUtils;
  }

  public static void injectTargetConstants(ContactActivity instance,
      TargetConstants targetConstants) {
    instance.targetConstants = targetConstants;
  }

  /**
   * Being public and static, this can be called alone to set only the navigator, without any
   * provider.
   */
  public static void injectMenuNavigator(ContactActivity instance, MenuNavigator menuNavigator) {
    instance.menuNavigator = menuNavigator;
  }
}

/*
 * Fills the dependency fields of a SettingsActivity for Dagger. Building the injector through the
 * constructor or create only stores ten providers, and nothing is resolved until injectMembers
 * runs. That method calls get() on each provider in turn and writes each result into the activity.
 * The two fragment-dispatching injectors are set first through the DaggerAppCompatActivity helper,
 * then the eight fields the activity declares itself, each through its own public static inject
 * method, which can also be called alone to set one field without any provider.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.EditionDocDeleteManager;
import com.valneZa.epaper.domain.pushes.PushManager;
import com.valneZa.epaper.domain.pushes.PushTokenManager;
import com.valneZa.epaper.misc.utils.BaseHandlerUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.misc.utils.IntentUtils;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and no other state, so a single injector can fill any
 * number of SettingsActivity instances.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Kept apart from the framework-fragment provider below because each is handed to its own
   * DaggerAppCompatActivity helper.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  private final Provider<BaseHandlerUtils> handlerUtilsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Only stores the providers and calls no get(), so every binding is resolved later, when
   * injectMembers runs, not when the injector is built.
   */
  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<TargetConstants> targetConstantsProvider,
      Provider<BaseHandlerUtils> handlerUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.editionDocDeleteManagerProvider = editionDocDeleteManagerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.targetConstantsProvider = targetConstantsProvider;
    this.handlerUtilsProvider = handlerUtilsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers must be passed in the
   * same order as the constructor parameters.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, 
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, 
      Provider<EditionDocDeleteManager> editionDocDeleteManagerProvider, 
      Provider<PushTokenManager> pushTokenManagerProvider, 
      Provider<PushManager> pushManagerProvider, 
      Provider<TargetConstants> targetConstantsProvider, 
      Provider<BaseHandlerUtils> handlerUtilsProvider, 
      Provider<DialogUtils> dialogUtilsProvider, 
      Provider<IntentUtils> intentUtilsProvider, 
      Provider<NetworkUtils> networkUtilsProvider) {
    return new SettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, editionDocDeleteManagerProvider, pushTokenManagerProvider, pushManagerProvider, targetConstantsProvider, handlerUtilsProvider, dialogUtilsProvider, intentUtilsProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Base-class injectors come first, so fragment dispatch is set before the activity's own
    // fields; whether get() returns a new or shared object depends on how each binding is scoped.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each provider is asked once per call, so injecting the same activity twice overwrites every
    // field with whatever the providers return the second time.
    injectEditionDocDeleteManager(instance, editionDocDeleteManagerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectTargetConstants(instance, targetConstantsProvider.get());
    injectHandlerUtils(instance, handlerUtilsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectIntentUtils(instance, intentUtilsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  /**
   * Writes the field directly, so SettingsActivity must keep editionDocDeleteManager visible to
   * this package; a null instance throws NullPointerException, and a null value is stored without
   * any check.
   */
  public static void injectEditionDocDeleteManager(SettingsActivity instance,
      EditionDocDeleteManager editionDocDeleteManager) {
    instance.editionDocDeleteManager = editionDocDeleteManager;
  }

  public static void injectPushTokenManager(SettingsActivity instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectPushManager(SettingsActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectTargetConstants(SettingsActivity instance,
      TargetConstants targetConstants) {
    instance.targetConstants = targetConstants;
  }

  public static void injectHandlerUtils(SettingsActivity instance, BaseHandlerUtils handlerUtils) {
    instance.handlerUtils = handlerUtils;
  }

  public static void injectDialogUtils(SettingsActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectIntentUtils(SettingsActivity instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  /**
   * Like every setter here it only assigns, leaving provider lookup to injectMembers.
   */
  public static void injectNetworkUtils(SettingsActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}

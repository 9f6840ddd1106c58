/*
 * Assigns the injected fields of a DemoActivity that already exists, using six providers.
 * injectMembers hands the support and platform fragment injectors to
 * DaggerAppCompatActivity_MembersInjector for the base activity, then sets dialogUtils,
 * networkChangeReceiver, demoEditionsManager and editionsViewContainer through the static inject
 * methods. Each static method writes one field directly, so the fields must be accessible from
 * this package, and each method can be called on its own. The activity sees default field values
 * until injectMembers has returned.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.domain.editions.DemoEditionsManager;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DemoActivity_MembersInjector implements MembersInjector<DemoActivity> {
  /**
   * Resolves to the dispatcher for androidx fragments, whereas the next provider serves the
   * platform fragment type; both go to the base injector, not to the static methods below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<DemoEditionsManager> demoEditionsManagerProvider;

  private final Provider<EditionsViewContainer> editionsViewContainerProvider;

  /**
   * Stores the six providers unresolved; none of them is asked for a value until injectMembers
   * runs.
   */
  public DemoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<DemoEditionsManager> demoEditionsManagerProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.demoEditionsManagerProvider = demoEditionsManagerProvider;
    this.editionsViewContainerProvider = editionsViewContainerProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<DemoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<DemoEditionsManager> demoEditionsManagerProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    return new DemoActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, dialogUtilsProvider, networkChangeReceiverProvider, demoEditionsManagerProvider, editionsViewContainerProvider);
  }

  @Override
  public void injectMembers(DemoActivity instance) {
    // The base-class fields come first, then the activity's own fields in declaration order; each
    // provider is asked once per call, and an exception partway through leaves the later fields
    // unset.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectDemoEditionsManager(instance, demoEditionsManagerProvider.get());
    injectEditionsViewContainer(instance, editionsViewContainerProvider.get());
  }

  /**
   * A direct reference assignment with no null check, so the activity holds the very object the
   * caller passed.
   */
  public static void injectDialogUtils(DemoActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectNetworkChangeReceiver(DemoActivity instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  /**
   * Overwrites any manager already set, so a second injectMembers call replaces it with whatever
   * the provider now returns.
   */
  public static void injectDemoEditionsManager(DemoActivity instance,
      DemoEditionsManager demoEditionsManager) {
    instance.demoEditionsManager = demoEditionsManager;
  }

  public static void injectEditionsViewContainer(DemoActivity instance,
      EditionsViewContainer editionsViewContainer) {
    instance.editionsViewContainer = editionsViewContainer;
  }
}

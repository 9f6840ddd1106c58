/*
 * Fills the injected fields of an ArchiveActivity that already exists. Eight providers are stored
 * at construction. injectMembers resolves them in turn, first handing the two fragment injectors
 * to the base-activity injector, then writing the six fields specific to this activity through the
 * static inject methods. Those static methods assign fields directly, so each can also be called
 * on its own, and the target fields must be visible from this package. Until injectMembers returns
 * the fields keep their default values, so the activity must not use them before injection has
 * run.
 */
package com.valneZa.epaper.ui.activities;

import androidx.fragment.app.Fragment;

import com.valneZa.epaper.domain.editions.EditionsLoadManager;
import com.valneZa.epaper.misc.broadcastreceivers.NetworkChangeReceiver;
import com.valneZa.epaper.misc.utils.ArchiveDateUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.misc.utils.IntentUtils;
import com.valneZa.epaper.ui.customElements.editions.EditionsViewContainer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ArchiveActivity_MembersInjector implements MembersInjector<ArchiveActivity> {
  /**
   * Supplies the dispatcher for androidx fragments, while the next field serves the platform
   * android.app.Fragment type; both are set through DaggerAppCompatActivity_MembersInjector
   * instead of the static methods below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<EditionsLoadManager> editionsLoadManagerProvider;

  private final Provider<ArchiveDateUtils> archiveDateUtilsProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<EditionsViewContainer> editionsViewContainerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ArchiveActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<ArchiveDateUtils> archiveDateUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.editionsLoadManagerProvider = editionsLoadManagerProvider;
    this.archiveDateUtilsProvider = archiveDateUtilsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.editionsViewContainerProvider = editionsViewContainerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, which is all a caller needs in
   * order to call injectMembers.
   */
  public static MembersInjector<ArchiveActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditionsLoadManager> editionsLoadManagerProvider,
      Provider<ArchiveDateUtils> archiveDateUtilsProvider,
      Provider<DialogUtils> dialogUtilsProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<EditionsViewContainer> editionsViewContainerProvider) {
    return new ArchiveActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, editionsLoadManagerProvider, archiveDateUtilsProvider, dialogUtilsProvider, intentUtilsProvider, networkChangeReceiverProvider, editionsViewContainerProvider);
  }

  @Override
  public void injectMembers(ArchiveActivity instance) {
    // The base-class fields are written before the activity's own fields; each provider is asked
    // once per call, and if one throws, the fields after it keep their previous values.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectEditionsLoadManager(instance, editionsLoadManagerProvider.get());
    injectArchiveDateUtils(instance, archiveDateUtilsProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectIntentUtils(instance, intentUtilsProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectEditionsViewContainer(instance, editionsViewContainerProvider.get());
  }

  /**
   * Assigns the value as given, null included, with no check; calling it again overwrites the
   * earlier value.
   */
  public static void injectEditionsLoadManager(ArchiveActivity instance,
      EditionsLoadManager editionsLoadManager) {
    instance.editionsLoadManager = editionsLoadManager;
  }

  public static void injectArchiveDateUtils(ArchiveActivity instance,
      ArchiveDateUtils archiveDateUtils) {
    instance.archiveDateUtils = archiveDateUtils;
  }

  public static void injectDialogUtils(ArchiveActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectIntentUtils(ArchiveActivity instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  /**
   * Only stores the receiver object on the activity; it is not registered for broadcasts here.
   */
  public static void injectNetworkChangeReceiver(ArchiveActivity instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  public static void injectEditionsViewContainer(ArchiveActivity instance,
      EditionsViewContainer editionsViewContainer) {
    // This is the last assignment in injectMembers, so by the time it runs every other injected
    // field of the activity is already set.
    instance.editionsViewContainer = editionsViewContainer;
  }
}

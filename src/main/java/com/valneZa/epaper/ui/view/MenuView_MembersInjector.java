/*
 * Sets the eight dependency fields of an existing MenuView from Dagger providers: NetworkUtils,
 * AuthManager, DialogUtils, MenuNavigator, SubscriptionsManager, UILoggerStatusController,
 * InAppOpenStatus and TargetConstants. create stores the providers. injectMembers reads each one
 * and hands the value to a static inject method that writes one field directly, so those fields
 * must be visible from this package. The static methods can also be called one by one to set a
 * single field without a provider.
 */
package com.valneZa.epaper.ui.view;

import com.valneZa.epaper.config.targets.TargetConstants;
import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.analytics.InAppOpenStatus;
import com.valneZa.epaper.domain.subscriptions.SubscriptionsManager;
import com.valneZa.epaper.misc.ui.logger.UILoggerStatusController;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;
import com.valneZa.h24.epaper.misc.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuView_MembersInjector implements MembersInjector<MenuView> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<MenuNavigator> menuNavigatorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<UILoggerStatusController> uiLoggerStatusControllerProvider;

  private final Provider<InAppOpenStatus> inAppOpenStatusProvider;

  private final Provider<TargetConstants> targetConstantsProvider;

  /**
   * Only stores the providers; none is read until injectMembers runs.
   */
  public MenuView_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<UILoggerStatusController> uiLoggerStatusControllerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.authManagerProvider = authManagerProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.menuNavigatorProvider = menuNavigatorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.uiLoggerStatusControllerProvider = uiLoggerStatusControllerProvider;
    this.inAppOpenStatusProvider = inAppOpenStatusProvider;
    this.targetConstantsProvider = targetConstantsProvider;
  }

  @Override
  public void injectMembers(MenuView instance) {
    // Fields are set in this fixed order, each from its own get call. If a provider throws, fields
    // before it stay set and later ones keep their previous values, leaving the view partly
    // injected.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    // The MenuNavigator provider is read here like the others, so any work it does to produce a
    // navigator runs during this call.
    injectMenuNavigator(instance, menuNavigatorProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectUiLoggerStatusController(instance, uiLoggerStatusControllerProvider.get());
    injectInAppOpenStatus(instance, inAppOpenStatusProvider.get());
    // Calling injectMembers again replaces every field with whatever the providers return at that
    // time.
    injectTargetConstants(instance, targetConstantsProvider.get());
  }

  /**
   * Returns the injector under the MembersInjector interface; the argument order here is the same
   * order in which the fields are later injected.
   */
  public static MembersInjector<MenuView> create(Provider<NetworkUtils> networkUtilsProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<MenuNavigator> menuNavigatorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<UILoggerStatusController> uiLoggerStatusControllerProvider,
      Provider<InAppOpenStatus> inAppOpenStatusProvider,
      Provider<TargetConstants> targetConstantsProvider) {
    return new MenuView_MembersInjector(networkUtilsProvider, authManagerProvider, dialogUtilsProvider, menuNavigatorProvider, subscriptionsManagerProvider, uiLoggerStatusControllerProvider, inAppOpenStatusProvider, targetConstantsProvider);
  }

  public static void injectNetworkUtils(MenuView instance, NetworkUtils networkUtils) {
    // Writes the value as given, with no null check, replacing any earlier value.
    instance.networkUtils = networkUtils;
  }

  public static void injectAuthManager(MenuView instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectDialogUtils(MenuView instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectMenuNavigator(MenuView instance, MenuNavigator menuNavigator) {
    instance.menuNavigator = menuNavigator;
  }

  public static void injectSubscriptionsManager(MenuView instance,
      SubscriptionsManager subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  public static void injectUiLoggerStatusController(MenuView instance,
      UILoggerStatusController uiLoggerStatusController) {
    instance.uiLoggerStatusController = uiLoggerStatusController;
  }

  public static void injectInAppOpenStatus(MenuView instance, InAppOpenStatus inAppOpenStatus) {
    instance.inAppOpenStatus = inAppOpenStatus;
  }

  public static void injectTargetConstants(MenuView instance, TargetConstants targetConstants) {
    // Like the other inject methods, this one can be called on its own to set only
    // targetConstants.
    instance.targetConstants = targetConstants;
  }
}

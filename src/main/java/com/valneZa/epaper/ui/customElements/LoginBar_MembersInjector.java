/*
 * Supplies a LoginBar with seven collaborators after the object already exists, by writing
 * straight into its fields: colour, authentication, dialog, screen and keyboard helpers, a
 * MenuNavigator and a FirebaseStatisticsManager. The seven providers are fixed at construction.
 * injectMembers asks each provider for a value in a set order and passes it to the matching static
 * inject method, which can also be used alone with a value already in hand.
 */
package com.valneZa.epaper.ui.customElements;

import com.valneZa.epaper.domain.account.AuthManager;
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager;
import com.valneZa.epaper.misc.utils.ColorUtils;
import com.valneZa.epaper.misc.utils.DialogUtils;
import com.valneZa.epaper.misc.utils.KeyboardUtils;
import com.valneZa.epaper.misc.utils.ScreenUtils;
import com.valneZa.epaper.ui.navigators.MenuNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBar_MembersInjector implements MembersInjector<LoginBar> {
  /**
   * One provider per injected field; each must be non-null, as injectMembers dereferences every
   * one without a check.
   */
  private final Provider<ColorUtils> colorUtilsProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<ScreenUtils> screenUtilsProvider;

  private final Provider<KeyboardUtils> keyboardUtilsProvider;

  private final Provider<MenuNavigator> navigatorProvider;

  private final Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider;

  public LoginBar_MembersInjector(Provider<ColorUtils> colorUtilsProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<ScreenUtils> screenUtilsProvider, Provider<KeyboardUtils> keyboardUtilsProvider,
      Provider<MenuNavigator> navigatorProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider) {
    this.colorUtilsProvider = colorUtilsProvider;
    this.authManagerProvider = authManagerProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.screenUtilsProvider = screenUtilsProvider;
    this.keyboardUtilsProvider = keyboardUtilsProvider;
    this.navigatorProvider = navigatorProvider;
    this.firebaseStatisticsManagerProvider = firebaseStatisticsManagerProvider;
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<LoginBar> create(Provider<ColorUtils> colorUtilsProvider,
      Provider<AuthManager> authManagerProvider, Provider<DialogUtils> dialogUtilsProvider,
      Provider<ScreenUtils> screenUtilsProvider, Provider<KeyboardUtils> keyboardUtilsProvider,
      Provider<MenuNavigator> navigatorProvider,
      Provider<FirebaseStatisticsManager> firebaseStatisticsManagerProvider) {
    return new LoginBar_MembersInjector(colorUtilsProvider, authManagerProvider, dialogUtilsProvider, screenUtilsProvider, keyboardUtilsProvider, navigatorProvider, firebaseStatisticsManagerProvider);
  }

  @Override
  public void injectMembers(LoginBar instance) {
    injectColorUtils(instance, colorUtilsProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectScreenUtils(instance, screenUtilsProvider.get());
    injectKeyboardUtils(instance, keyboardUtilsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The statistics manager is written last; like the others it is stored unchecked, null
    // included.
    injectFirebaseStatisticsManager(instance, firebaseStatisticsManagerProvider.get());
  }

  public static void injectColorUtils(LoginBar instance, ColorUtils colorUtils) {
    // A direct field write from the same package, which is why the LoginBar fields cannot be
    // private; a second call replaces the earlier value.
    instance.colorUtils = colorUtils;
  }

  public static void injectAuthManager(LoginBar instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectDialogUtils(LoginBar instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectScreenUtils(LoginBar instance, ScreenUtils screenUtils) {
    instance.screenUtils = screenUtils;
  }

  public static void injectKeyboardUtils(LoginBar instance, KeyboardUtils keyboardUtils) {
    instance.keyboardUtils = keyboardUtils;
  }

  public static void injectNavigator(LoginBar instance, MenuNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFirebaseStatisticsManager(LoginBar instance,
      FirebaseStatisticsManager firebaseStatisticsManager) {
    instance.firebaseStatisticsManager = firebaseStatisticsManager;
  }
}

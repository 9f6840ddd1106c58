/*
 * Fills the pushTokenManager and systemNotificationManager fields of an
 * EPaperFirebaseMessagingService that was created elsewhere; it does not construct the service.
 * injectMembers resolves each provider and hands the value to a static setter. The setters are
 * public, so code that already holds the values can call them directly.
 */
package com.valneZa.epaper.domain.firebase;

import com.valneZa.epaper.domain.pushes.PushTokenManager;
import com.valneZa.epaper.domain.pushes.SystemNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EPaperFirebaseMessagingService_MembersInjector implements MembersInjector<EPaperFirebaseMessagingService> {
  private final Provider<PushTokenManager> pushTokenManagerProvider;

  private final Provider<SystemNotificationManager> systemNotificationManagerProvider;

  public EPaperFirebaseMessagingService_MembersInjector(
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.systemNotificationManagerProvider = systemNotificationManagerProvider;
  }

  public static MembersInjector<EPaperFirebaseMessagingService> create(
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<SystemNotificationManager> systemNotificationManagerProvider) {
    return new EPaperFirebaseMessagingService_MembersInjector(pushTokenManagerProvider, systemNotificationManagerProvider);
  }

  @Override
  public void injectMembers(EPaperFirebaseMessagingService instance) {
    // The token manager is set before the notification manager. Both providers are resolved on
    // every injectMembers call, so injecting the same service twice replaces both fields.
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectSystemNotificationManager(instance, systemNotificationManagerProvider.get());
  }

  public static void injectPushTokenManager(EPaperFirebaseMessagingService instance,
      PushTokenManager pushTokenManager) {
    // The setter writes the field directly, so the field must stay non-private and visible from
    // this package.
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectSystemNotificationManager(EPaperFirebaseMessagingService instance,
      SystemNotificationManager systemNotificationManager) {
    instance.systemNotificationManager = systemNotificationManager;
  }
}

/*
 * Writes NotificationUtils into a ScheduleWatchingReceiver's notificationUtils field.
 * injectMembers resolves the stored provider and hands the value to the static setter, which can
 * also be called alone.
 */
package cz.garrolix.android;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.util.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleWatchingReceiver_MembersInjector implements MembersInjector<ScheduleWatchingReceiver> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  public ScheduleWatchingReceiver_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider) {
    this.notificationUtilsProvider = notificationUtilsProvider;
  }

  public static MembersInjector<ScheduleWatchingReceiver> create(
      Provider<NotificationUtils> notificationUtilsProvider) {
    return new ScheduleWatchingReceiver_MembersInjector(notificationUtilsProvider);
  }

  @Override
  public void injectMembers(ScheduleWatchingReceiver instance) {
    // The provider is resolved once per injectMembers call; if get() throws, the field keeps its
    // previous value.
    injectNotificationUtils(instance, notificationUtilsProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.ScheduleWatchingReceiver.notificationUtils")
  public static void injectNotificationUtils(ScheduleWatchingReceiver instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }
}

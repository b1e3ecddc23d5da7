/*
 * Dagger factory for TopNotificationManager, which needs no dependencies. create always returns
 * one shared factory from a lazily loaded holder, while get and newInstance build a new manager on
 * each call.
 */
package cz.garrolix.android.screens.marketing_messages.notification;

import dagger.internal.Factory;

public final class TopNotificationManager_Factory implements Factory<TopNotificationManager> {
  @Override
  public TopNotificationManager get() {
    return newInstance();
  }

  public static TopNotificationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopNotificationManager newInstance() {
    return new TopNotificationManager();
  }

  private static final class InstanceHolder {
    private static final TopNotificationManager_Factory INSTANCE = new TopNotificationManager_Factory();
  }
}

/*
 * Dagger factory for SessionData; create hands out one shared factory from the holder class, and
 * each get() builds a fresh SessionData through newInstance.
 */
package cz.garrolix.android.mobile.core.entity;

import dagger.internal.Factory;

public final class SessionData_Factory implements Factory<SessionData> {
  @Override
  public SessionData get() {
    return newInstance();
  }

  public static SessionData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionData newInstance() {
    return new SessionData();
  }

  private static final class InstanceHolder {
    private static final SessionData_Factory INSTANCE = new SessionData_Factory();
  }
}

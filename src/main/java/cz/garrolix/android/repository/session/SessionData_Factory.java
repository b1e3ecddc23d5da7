/*
 * Hands out new SessionData objects; the type has no dependencies, so its factory is a single
 * instance created lazily in the nested holder class.
 */
package cz.garrolix.android.repository.session;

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

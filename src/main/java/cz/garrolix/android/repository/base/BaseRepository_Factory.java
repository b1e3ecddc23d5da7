/*
 * Provides BaseRepository, which has no dependencies, so get() just calls its no-argument
 * constructor and returns a new object each time.
 */
package cz.garrolix.android.repository.base;

import dagger.internal.Factory;

public final class BaseRepository_Factory implements Factory<BaseRepository> {
  @Override
  public BaseRepository get() {
    return newInstance();
  }

  public static BaseRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseRepository newInstance() {
    return new BaseRepository();
  }

  /**
   * Holds the one shared factory, which the JVM creates the first time create() reads INSTANCE;
   * class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final BaseRepository_Factory INSTANCE = new BaseRepository_Factory();
  }
}

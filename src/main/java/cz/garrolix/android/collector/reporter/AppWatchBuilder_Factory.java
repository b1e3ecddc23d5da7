/*
 * Factory for an AppWatchBuilder that has no dependencies. Callers share one factory, but get()
 * still builds a new builder each time.
 */
package cz.garrolix.android.collector.reporter;

import dagger.internal.Factory;

public final class AppWatchBuilder_Factory implements Factory<AppWatchBuilder> {
  @Override
  public AppWatchBuilder get() {
    return newInstance();
  }

  public static AppWatchBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppWatchBuilder newInstance() {
    return new AppWatchBuilder();
  }

  /**
   * The shared factory is created when this holder class is first initialised.
   */
  private static final class InstanceHolder {
    private static final AppWatchBuilder_Factory INSTANCE = new AppWatchBuilder_Factory();
  }
}

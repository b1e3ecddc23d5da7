/*
 * Creates NielsenCollectorImpl objects with no dependencies, each get call returning a new
 * collector.
 */
package cz.garrolix.android.vast.nielsen;

import dagger.internal.Factory;

public final class NielsenCollectorImpl_Factory implements Factory<NielsenCollectorImpl> {
  @Override public NielsenCollectorImpl get() {
    return newInstance();
  }

  public static NielsenCollectorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NielsenCollectorImpl newInstance() {
    return new NielsenCollectorImpl();
  }

  /**
   * Lazily holds the only factory instance, built when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final NielsenCollectorImpl_Factory INSTANCE = new NielsenCollectorImpl_Factory();
  }
}

/*
 * Creates DummyNielsenCollectorImpl objects, which need no dependencies; create returns one shared
 * factory.
 */
package cz.garrolix.android.vast.nielsen;

import dagger.internal.Factory;

public final class DummyNielsenCollectorImpl_Factory implements Factory<DummyNielsenCollectorImpl> {
  @Override public DummyNielsenCollectorImpl get() {
    return newInstance();
  }

  public static DummyNielsenCollectorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DummyNielsenCollectorImpl newInstance() {
    return new DummyNielsenCollectorImpl();
  }

  /**
   * The holder class delays building the single factory until create first touches it, and class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final DummyNielsenCollectorImpl_Factory INSTANCE = new DummyNielsenCollectorImpl_Factory();
  }
}

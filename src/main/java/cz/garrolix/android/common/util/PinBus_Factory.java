/*
 * Dagger factory that returns a new PinBus on every get(), while create() hands out one shared
 * factory instance.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

public final class PinBus_Factory implements Factory<PinBus> {
  @Override
  public PinBus get() {
    return newInstance();
  }

  public static PinBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinBus newInstance() {
    return new PinBus();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final PinBus_Factory INSTANCE = new PinBus_Factory();
  }
}

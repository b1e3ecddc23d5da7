/*
 * Creates BlockUtil objects with no dependencies, a new one per get call.
 */
package cz.garrolix.android.vast.provider;

import dagger.internal.Factory;

public final class BlockUtil_Factory implements Factory<BlockUtil> {
  @Override public BlockUtil get() {
    return newInstance();
  }

  public static BlockUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockUtil newInstance() {
    return new BlockUtil();
  }

  /**
   * Holds the lone shared factory that create returns, built on first use.
   */
  private static final class InstanceHolder {
    private static final BlockUtil_Factory INSTANCE = new BlockUtil_Factory();
  }
}

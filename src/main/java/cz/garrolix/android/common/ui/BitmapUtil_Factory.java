/*
 * Supplies BitmapUtil objects for Dagger. The class needs no dependencies, so create returns one
 * shared factory and each get() constructs a new BitmapUtil.
 */
package cz.garrolix.android.common.ui;

import dagger.internal.Factory;

public final class BitmapUtil_Factory implements Factory<BitmapUtil> {
  @Override
  public BitmapUtil get() {
    return newInstance();
  }

  public static BitmapUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapUtil newInstance() {
    return new BitmapUtil();
  }

  /**
   * The JVM initializes this holder class lazily and once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BitmapUtil_Factory INSTANCE = new BitmapUtil_Factory();
  }
}

/*
 * Supplies MultiOptionsAdapter objects to Dagger, building a new, unshared adapter with the
 * no-argument constructor on every get call.
 */
package cz.garrolix.android.screens.settings.adapter;

import dagger.internal.Factory;

public final class MultiOptionsAdapter_Factory implements Factory<MultiOptionsAdapter> {
  @Override
  public MultiOptionsAdapter get() {
    return newInstance();
  }

  public static MultiOptionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiOptionsAdapter newInstance() {
    return new MultiOptionsAdapter();
  }

  /**
   * The holder class loads only when create first reads INSTANCE, so the one shared factory is
   * built lazily and just once.
   */
  private static final class InstanceHolder {
    private static final MultiOptionsAdapter_Factory INSTANCE = new MultiOptionsAdapter_Factory();
  }
}

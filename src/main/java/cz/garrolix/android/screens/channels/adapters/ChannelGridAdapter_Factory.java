/*
 * Supplies ChannelGridAdapter instances through Dagger's Factory interface; get() and
 * newInstance() build a new adapter with its no-argument constructor on every call, with no
 * caching.
 */
package cz.garrolix.android.screens.channels.adapters;

import dagger.internal.Factory;

public final class ChannelGridAdapter_Factory implements Factory<ChannelGridAdapter> {
  @Override
  public ChannelGridAdapter get() {
    return newInstance();
  }

  public static ChannelGridAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelGridAdapter newInstance() {
    return new ChannelGridAdapter();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so all callers share one
   * factory object.
   */
  private static final class InstanceHolder {
    private static final ChannelGridAdapter_Factory INSTANCE = new ChannelGridAdapter_Factory();
  }
}

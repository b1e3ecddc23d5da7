/*
 * Hands ChannelListAdapter instances to Dagger; every get() or newInstance() call constructs a
 * fresh adapter, and nothing is kept between calls.
 */
package cz.garrolix.android.screens.channels.adapters;

import dagger.internal.Factory;

public final class ChannelListAdapter_Factory implements Factory<ChannelListAdapter> {
  @Override
  public ChannelListAdapter get() {
    return newInstance();
  }

  public static ChannelListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelListAdapter newInstance() {
    return new ChannelListAdapter();
  }

  /**
   * The holder class loads lazily and only once, so each create() returns the same factory
   * instance.
   */
  private static final class InstanceHolder {
    private static final ChannelListAdapter_Factory INSTANCE = new ChannelListAdapter_Factory();
  }
}

/*
 * Dagger factory for the dependency-free ChannelPositions. create() always hands back the one
 * lazily made factory, while get() makes a new ChannelPositions on every call.
 */
package cz.garrolix.android.repository.channel;

import dagger.internal.Factory;

public final class ChannelPositions_Factory implements Factory<ChannelPositions> {
  @Override
  public ChannelPositions get() {
    return newInstance();
  }

  public static ChannelPositions_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChannelPositions newInstance() {
    return new ChannelPositions();
  }

  private static final class InstanceHolder {
    private static final ChannelPositions_Factory INSTANCE = new ChannelPositions_Factory();
  }
}

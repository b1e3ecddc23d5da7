/*
 * Wires ChannelRepository from an IpChannelRepository and a ChannelPositions. get() resolves both
 * providers at call time and forwards them to newInstance, which calls the constructor directly.
 * IpChannelRepository_Factory also takes a ChannelPositions, so whether both repositories receive
 * the same object depends on that binding's scope, not on this class.
 */
package cz.garrolix.android.repository.channel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  private final Provider<IpChannelRepository> ipChannelRepositoryProvider;

  private final Provider<ChannelPositions> channelPositionsProvider;

  public ChannelRepository_Factory(
      Provider<IpChannelRepository> ipChannelRepositoryProvider,
      Provider<ChannelPositions> channelPositionsProvider) {
    this.ipChannelRepositoryProvider = ipChannelRepositoryProvider;
    this.channelPositionsProvider = channelPositionsProvider;
  }

  @Override
  public ChannelRepository get() {
    return newInstance(ipChannelRepositoryProvider.get(), channelPositionsProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public static ChannelRepository_Factory create(
      Provider<IpChannelRepository> ipChannelRepositoryProvider,
      Provider<ChannelPositions> channelPositionsProvider) {
    return new ChannelRepository_Factory(ipChannelRepositoryProvider, channelPositionsProvider);
  }

  public static ChannelRepository newInstance(
      IpChannelRepository ipChannelRepository, ChannelPositions channelPositions) {
    return new ChannelRepository(ipChannelRepository, channelPositions);
  }
}

/*
 * Creates EpgViewModel objects with a ChannelRepository taken from a provider at the moment get is
 * called.
 */
package cz.garrolix.android.screens.epg;

import cz.garrolix.android.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgViewModel_Factory implements Factory<EpgViewModel> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  public EpgViewModel_Factory(Provider<ChannelRepository> channelRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public EpgViewModel get() {
    // A new EpgViewModel is built on every get; no instance is cached here.
    return newInstance(channelRepositoryProvider.get());
  }

  public static EpgViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new EpgViewModel_Factory(channelRepositoryProvider);
  }

  /**
   * Static form that skips the provider, for callers that already hold a ChannelRepository.
   */
  public static EpgViewModel newInstance(ChannelRepository channelRepository) {
    return new EpgViewModel(channelRepository);
  }
}

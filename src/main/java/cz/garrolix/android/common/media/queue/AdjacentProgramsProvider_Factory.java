/*
 * Builds AdjacentProgramsProvider objects for Dagger from a single provider of the channel EPG
 * repository. create stores that provider, and each get() call resolves it and passes the
 * repository to newInstance.
 */
package cz.garrolix.android.common.media.queue;

import cz.garrolix.android.repository.epg.ChannelEpgRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjacentProgramsProvider_Factory implements Factory<AdjacentProgramsProvider> {
  private final Provider<ChannelEpgRepository> channelEpgRepositoryProvider;

  public AdjacentProgramsProvider_Factory(
      Provider<ChannelEpgRepository> channelEpgRepositoryProvider) {
    this.channelEpgRepositoryProvider = channelEpgRepositoryProvider;
  }

  @Override
  public AdjacentProgramsProvider get() {
    return newInstance(channelEpgRepositoryProvider.get());
  }

  public static AdjacentProgramsProvider_Factory create(
      Provider<ChannelEpgRepository> channelEpgRepositoryProvider) {
    return new AdjacentProgramsProvider_Factory(channelEpgRepositoryProvider);
  }

  public static AdjacentProgramsProvider newInstance(
      ChannelEpgRepository channelEpgRepository) {
    return new AdjacentProgramsProvider(channelEpgRepository);
  }
}

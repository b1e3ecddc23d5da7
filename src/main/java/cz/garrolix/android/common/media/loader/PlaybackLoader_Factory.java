/*
 * Builds PlaybackLoader objects for Dagger from four injected providers: a time-shift repository,
 * a VOD repository, a channel repository and a playable factory. The constructor and the static
 * create method only store those providers. Each get() call resolves one value from every provider
 * and passes them to newInstance, which calls the PlaybackLoader constructor.
 */
package cz.garrolix.android.common.media.loader;

import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.repository.TimeShiftRepository;
import cz.garrolix.android.repository.VodRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved objects, so no dependency is looked up until get() runs.
 */
public final class PlaybackLoader_Factory implements Factory<PlaybackLoader> {
  private final Provider<TimeShiftRepository> timeShiftRepositoryProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public PlaybackLoader_Factory(Provider<TimeShiftRepository> timeShiftRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.timeShiftRepositoryProvider = timeShiftRepositoryProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public PlaybackLoader get() {
    return newInstance(timeShiftRepositoryProvider.get(), vodRepositoryProvider.get(), channelRepositoryProvider.get(), playableFactoryProvider.get());
  }

  public static PlaybackLoader_Factory create(
      Provider<TimeShiftRepository> timeShiftRepositoryProvider,
      Provider<VodRepository> vodRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new PlaybackLoader_Factory(timeShiftRepositoryProvider, vodRepositoryProvider, channelRepositoryProvider, playableFactoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a loader without providers. The
   * argument order must match the PlaybackLoader constructor: time-shift, VOD, channel, then
   * playable factory.
   */
  public static PlaybackLoader newInstance(TimeShiftRepository timeShiftRepository,
      VodRepository vodRepository, ChannelRepository channelRepository,
      PlayableFactory playableFactory) {
    return new PlaybackLoader(timeShiftRepository, vodRepository, channelRepository, playableFactory);
  }
}

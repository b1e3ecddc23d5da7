/*
 * Supplies PlayableFactory to Dagger by resolving a PlayableLiveDataProvider, the usesTsOverrun
 * Boolean and a TimeInfo from their providers on each get() and passing them to the constructor.
 */
package cz.garrolix.android.entities.playable;

import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableFactory_Factory implements Factory<PlayableFactory> {
  private final Provider<PlayableLiveDataProvider> providerProvider;

  private final Provider<Boolean> usesTsOverrunProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  public PlayableFactory_Factory(Provider<PlayableLiveDataProvider> providerProvider,
      Provider<Boolean> usesTsOverrunProvider, Provider<TimeInfo> timeInfoProvider) {
    this.providerProvider = providerProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
    this.timeInfoProvider = timeInfoProvider;
  }

  @Override
  public PlayableFactory get() {
    // The Boolean is unboxed into the boolean parameter, so a null from usesTsOverrunProvider
    // fails with NullPointerException before any PlayableFactory is built.
    return newInstance(providerProvider.get(), usesTsOverrunProvider.get(), timeInfoProvider.get());
  }

  public static PlayableFactory_Factory create(
      Provider<PlayableLiveDataProvider> providerProvider,
      Provider<Boolean> usesTsOverrunProvider, Provider<TimeInfo> timeInfoProvider) {
    return new PlayableFactory_Factory(providerProvider, usesTsOverrunProvider, timeInfoProvider);
  }

  /**
   * Takes the data provider first and then the flag and time info. PlayableConverter_Factory
   * instead takes the flag, time info and provider, so argument lists cannot be moved between the
   * two unchanged.
   */
  public static PlayableFactory newInstance(PlayableLiveDataProvider provider,
      boolean usesTsOverrun, TimeInfo timeInfo) {
    return new PlayableFactory(provider, usesTsOverrun, timeInfo);
  }
}

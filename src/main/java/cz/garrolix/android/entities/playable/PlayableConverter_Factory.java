/*
 * Supplies PlayableConverter to Dagger from three providers: the usesTsOverrun Boolean, a TimeInfo
 * and a PlayableLiveDataProvider. get() resolves them in that order and passes them to the
 * constructor.
 */
package cz.garrolix.android.entities.playable;

import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableConverter_Factory implements Factory<PlayableConverter> {
  private final Provider<Boolean> usesTsOverrunProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PlayableLiveDataProvider> providerProvider;

  public PlayableConverter_Factory(Provider<Boolean> usesTsOverrunProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableLiveDataProvider> providerProvider) {
    this.usesTsOverrunProvider = usesTsOverrunProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayableConverter get() {
    // The Boolean from usesTsOverrunProvider is unboxed into newInstance's boolean parameter, so a
    // provider that yields null throws NullPointerException here.
    return newInstance(usesTsOverrunProvider.get(), timeInfoProvider.get(), providerProvider.get());
  }

  public static PlayableConverter_Factory create(Provider<Boolean> usesTsOverrunProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableLiveDataProvider> providerProvider) {
    return new PlayableConverter_Factory(usesTsOverrunProvider, timeInfoProvider, providerProvider);
  }

  /**
   * Parameters run flag, time info, data provider, an order that differs from PlayableFactory's
   * constructor, so calls must not be copied between the two.
   */
  public static PlayableConverter newInstance(boolean usesTsOverrun, TimeInfo timeInfo,
      PlayableLiveDataProvider provider) {
    return new PlayableConverter(usesTsOverrun, timeInfo, provider);
  }
}

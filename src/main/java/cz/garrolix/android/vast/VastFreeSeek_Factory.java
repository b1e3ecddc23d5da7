/*
 * Builds VastFreeSeek objects from a TimeInfo and an Integer duration value, both pulled from
 * providers on each get() and passed straight to the constructor.
 */
package cz.garrolix.android.vast;

import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastFreeSeek_Factory implements Factory<VastFreeSeek> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<Integer> customDurationSProvider;

  public VastFreeSeek_Factory(Provider<TimeInfo> timeInfoProvider,
      Provider<Integer> customDurationSProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.customDurationSProvider = customDurationSProvider;
  }

  @Override
  public VastFreeSeek get() {
    // The Integer stays boxed all the way to the constructor, so a null from its provider reaches
    // VastFreeSeek unchanged instead of failing here.
    return newInstance(timeInfoProvider.get(), customDurationSProvider.get());
  }

  public static VastFreeSeek_Factory create(Provider<TimeInfo> timeInfoProvider,
      Provider<Integer> customDurationSProvider) {
    return new VastFreeSeek_Factory(timeInfoProvider, customDurationSProvider);
  }

  public static VastFreeSeek newInstance(TimeInfo timeInfo, Integer customDurationS) {
    return new VastFreeSeek(timeInfo, customDurationS);
  }
}

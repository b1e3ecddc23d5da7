/*
 * Builds ShadowOverlayUtils objects for Dagger from a string provider, time info and a
 * PlayableFactory. get() fetches one value from each of the three providers and passes them, in
 * that order, to newInstance, which calls the constructor. create wraps given providers in a new
 * factory.
 */
package cz.garrolix.android.screens.detail_old;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.entities.playable.PlayableFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadowOverlayUtils_Factory implements Factory<ShadowOverlayUtils> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public ShadowOverlayUtils_Factory(Provider<StringProvider> stringProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableFactory> playableFactoryProvider) {
    this.stringProvider = stringProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public ShadowOverlayUtils get() {
    // Each call constructs a new ShadowOverlayUtils and asks the three providers again. Any
    // sharing of their values depends on how those providers are bound.
    return newInstance(stringProvider.get(), timeInfoProvider.get(), playableFactoryProvider.get());
  }

  public static ShadowOverlayUtils_Factory create(Provider<StringProvider> stringProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableFactory> playableFactoryProvider) {
    return new ShadowOverlayUtils_Factory(stringProvider, timeInfoProvider, playableFactoryProvider);
  }

  /**
   * Lets callers build the object from ready values without providers. The argument order matches
   * the constructor.
   */
  public static ShadowOverlayUtils newInstance(StringProvider stringProvider, TimeInfo timeInfo,
      PlayableFactory playableFactory) {
    return new ShadowOverlayUtils(stringProvider, timeInfo, playableFactory);
  }
}

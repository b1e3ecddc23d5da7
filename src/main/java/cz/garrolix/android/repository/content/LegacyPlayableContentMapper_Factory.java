/*
 * Produces LegacyPlayableContentMapper for Dagger by fetching a PlayableFactory from its provider
 * on each get() and passing it to the constructor through newInstance.
 */
package cz.garrolix.android.repository.content;

import cz.garrolix.android.entities.playable.PlayableFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyPlayableContentMapper_Factory
    implements Factory<LegacyPlayableContentMapper> {
  private final Provider<PlayableFactory> playableFactoryProvider;

  public LegacyPlayableContentMapper_Factory(Provider<PlayableFactory> playableFactoryProvider) {
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public LegacyPlayableContentMapper get() {
    return newInstance(playableFactoryProvider.get());
  }

  /**
   * Only wraps the provider. The PlayableFactory is not requested until get(), so creating this
   * factory early builds nothing.
   */
  public static LegacyPlayableContentMapper_Factory create(
      Provider<PlayableFactory> playableFactoryProvider) {
    return new LegacyPlayableContentMapper_Factory(playableFactoryProvider);
  }

  public static LegacyPlayableContentMapper newInstance(PlayableFactory playableFactory) {
    return new LegacyPlayableContentMapper(playableFactory);
  }
}

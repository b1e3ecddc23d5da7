/*
 * Builds BroadcastSeriesCreator objects through Dagger's Factory interface: get asks the stored
 * provider for a PlayableFactory and passes it to newInstance, which calls the constructor. create
 * only wraps a provider in a new factory, and newInstance can be called directly when a
 * PlayableFactory is already held.
 */
package cz.garrolix.android.entities.series;

import cz.garrolix.android.entities.playable.PlayableFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastSeriesCreator_Factory implements Factory<BroadcastSeriesCreator> {
  private final Provider<PlayableFactory> playableFactoryProvider;

  public BroadcastSeriesCreator_Factory(Provider<PlayableFactory> playableFactoryProvider) {
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public BroadcastSeriesCreator get() {
    // The provider is queried on every call, so whether creators share a PlayableFactory depends
    // on that provider alone.
    return newInstance(playableFactoryProvider.get());
  }

  public static BroadcastSeriesCreator_Factory create(
      Provider<PlayableFactory> playableFactoryProvider) {
    return new BroadcastSeriesCreator_Factory(playableFactoryProvider);
  }

  public static BroadcastSeriesCreator newInstance(PlayableFactory playableFactory) {
    return new BroadcastSeriesCreator(playableFactory);
  }
}

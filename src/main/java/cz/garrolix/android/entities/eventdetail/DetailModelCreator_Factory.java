/*
 * Builds DetailModelCreator objects by combining a DetailContext supplied by the caller with a
 * PlayableFactory taken from a provider.
 */
package cz.garrolix.android.entities.eventdetail;

import cz.garrolix.android.entities.context.DetailContext;
import cz.garrolix.android.entities.playable.PlayableFactory;

import javax.inject.Provider;

/**
 * Does not implement Factory, whose get() takes no arguments. Here get() needs a DetailContext
 * from the caller on every call, and a new creator is built each time.
 */
public final class DetailModelCreator_Factory {
  private final Provider<PlayableFactory> playableFactoryProvider;

  public DetailModelCreator_Factory(Provider<PlayableFactory> playableFactoryProvider) {
    this.playableFactoryProvider = playableFactoryProvider;
  }

  public DetailModelCreator get(DetailContext detailContext) {
    return newInstance(detailContext, playableFactoryProvider.get());
  }

  public static DetailModelCreator_Factory create(
      Provider<PlayableFactory> playableFactoryProvider) {
    return new DetailModelCreator_Factory(playableFactoryProvider);
  }

  public static DetailModelCreator newInstance(DetailContext detailContext,
      PlayableFactory playableFactory) {
    return new DetailModelCreator(detailContext, playableFactory);
  }
}

/*
 * Supplies DrmSessionManagerFactory instances through Dagger's Factory interface. get asks the
 * stored provider for a MediaDrmCustomCallbackFactory each time and hands it to newInstance, which
 * calls the constructor. create only wraps a provider, and newInstance can be called directly when
 * the dependency is already at hand.
 */
package cz.garrolix.android.exoplayer.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmSessionManagerFactory_Factory implements Factory<DrmSessionManagerFactory> {
  private final Provider<MediaDrmCustomCallbackFactory> mediaDrmCustomCallbackFactoryProvider;

  public DrmSessionManagerFactory_Factory(
      Provider<MediaDrmCustomCallbackFactory> mediaDrmCustomCallbackFactoryProvider) {
    this.mediaDrmCustomCallbackFactoryProvider = mediaDrmCustomCallbackFactoryProvider;
  }

  @Override
  public DrmSessionManagerFactory get() {
    // Each get builds a new DrmSessionManagerFactory; this class keeps no instance between calls.
    return newInstance(mediaDrmCustomCallbackFactoryProvider.get());
  }

  public static DrmSessionManagerFactory_Factory create(
      Provider<MediaDrmCustomCallbackFactory> mediaDrmCustomCallbackFactoryProvider) {
    return new DrmSessionManagerFactory_Factory(mediaDrmCustomCallbackFactoryProvider);
  }

  public static DrmSessionManagerFactory newInstance(
      MediaDrmCustomCallbackFactory mediaDrmCustomCallbackFactory) {
    return new DrmSessionManagerFactory(mediaDrmCustomCallbackFactory);
  }
}

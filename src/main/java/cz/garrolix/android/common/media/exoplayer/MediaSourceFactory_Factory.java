/*
 * Assembles MediaSourceFactory objects from the DASH, HLS and progressive source factories plus a
 * DRM session manager factory. The constructor and create() store four providers, get() resolves
 * all four, and newInstance passes them unchanged to the MediaSourceFactory constructor. Nothing
 * is cached, so each request yields a separate MediaSourceFactory.
 */
package cz.garrolix.android.common.media.exoplayer;

import cz.garrolix.android.exoplayer.drm.DrmSessionManagerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSourceFactory_Factory implements Factory<MediaSourceFactory> {
  private final Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider;

  private final Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider;

  private final Provider<ProgressiveMediaSourceFactory> progressiveMediaSourceFactoryProvider;

  /**
   * Resolved alongside the three format factories, so each MediaSourceFactory receives a DRM
   * session manager factory at construction.
   */
  private final Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider;

  public MediaSourceFactory_Factory(
      Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<ProgressiveMediaSourceFactory> progressiveMediaSourceFactoryProvider,
      Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider) {
    this.dashMediaSourceFactoryProvider = dashMediaSourceFactoryProvider;
    this.hlsMediaSourceFactoryProvider = hlsMediaSourceFactoryProvider;
    this.progressiveMediaSourceFactoryProvider = progressiveMediaSourceFactoryProvider;
    this.drmSessionManagerFactoryProvider = drmSessionManagerFactoryProvider;
  }

  @Override
  public MediaSourceFactory get() {
    // The four providers are queried in argument order (DASH, HLS, progressive, DRM), as Java
    // evaluates arguments left to right; an exception from one stops the later ones from being
    // resolved and no MediaSourceFactory is built.
    return newInstance(dashMediaSourceFactoryProvider.get(), hlsMediaSourceFactoryProvider.get(), progressiveMediaSourceFactoryProvider.get(), drmSessionManagerFactoryProvider.get());
  }

  public static MediaSourceFactory_Factory create(
      Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<ProgressiveMediaSourceFactory> progressiveMediaSourceFactoryProvider,
      Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider) {
    return new MediaSourceFactory_Factory(dashMediaSourceFactoryProvider, hlsMediaSourceFactoryProvider, progressiveMediaSourceFactoryProvider, drmSessionManagerFactoryProvider);
  }

  /**
   * Lets code outside Dagger build the object from ready instances; the order matches the
   * MediaSourceFactory constructor.
   */
  public static MediaSourceFactory newInstance(DashMediaSourceFactory dashMediaSourceFactory,
      HlsMediaSourceFactory hlsMediaSourceFactory,
      ProgressiveMediaSourceFactory progressiveMediaSourceFactory,
      DrmSessionManagerFactory drmSessionManagerFactory) {
    return new MediaSourceFactory(dashMediaSourceFactory, hlsMediaSourceFactory, progressiveMediaSourceFactory, drmSessionManagerFactory);
  }
}

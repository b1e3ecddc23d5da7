/*
 * Creates H264FormatSupport through Dagger's Factory interface: get takes a MediaCodecListProvider
 * from the stored provider and passes it through newInstance to the constructor. get keeps no
 * instance, so each call yields a new object with an empty decoder cache.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H264FormatSupport_Factory implements Factory<H264FormatSupport> {
  private final Provider<MediaCodecListProvider> mediaCodecListProvider;

  public H264FormatSupport_Factory(Provider<MediaCodecListProvider> mediaCodecListProvider) {
    this.mediaCodecListProvider = mediaCodecListProvider;
  }

  @Override
  public H264FormatSupport get() {
    return newInstance(mediaCodecListProvider.get());
  }

  public static H264FormatSupport_Factory create(
      Provider<MediaCodecListProvider> mediaCodecListProvider) {
    return new H264FormatSupport_Factory(mediaCodecListProvider);
  }

  public static H264FormatSupport newInstance(MediaCodecListProvider mediaCodecListProvider) {
    return new H264FormatSupport(mediaCodecListProvider);
  }
}

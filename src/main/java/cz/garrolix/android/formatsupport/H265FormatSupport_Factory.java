/*
 * Creates H265FormatSupport through Dagger's Factory interface: get takes a MediaCodecListProvider
 * from the stored provider and passes it through newInstance to the constructor. get keeps no
 * instance, so each call yields a new object with an empty decoder cache.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H265FormatSupport_Factory implements Factory<H265FormatSupport> {
  private final Provider<MediaCodecListProvider> mediaCodecListProvider;

  public H265FormatSupport_Factory(Provider<MediaCodecListProvider> mediaCodecListProvider) {
    this.mediaCodecListProvider = mediaCodecListProvider;
  }

  @Override
  public H265FormatSupport get() {
    return newInstance(mediaCodecListProvider.get());
  }

  public static H265FormatSupport_Factory create(
      Provider<MediaCodecListProvider> mediaCodecListProvider) {
    return new H265FormatSupport_Factory(mediaCodecListProvider);
  }

  public static H265FormatSupport newInstance(MediaCodecListProvider mediaCodecListProvider) {
    return new H265FormatSupport(mediaCodecListProvider);
  }
}

/*
 * Creates FormatSupport through Dagger's Factory interface from two providers, one for
 * H264FormatSupport and one for H265FormatSupport. get resolves both and passes them to
 * newInstance, which calls the constructor; create wraps the providers, and newInstance builds
 * directly from ready delegates.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormatSupport_Factory implements Factory<FormatSupport> {
  private final Provider<H264FormatSupport> h264FormatSupportProvider;

  private final Provider<H265FormatSupport> h265FormatSupportProvider;

  public FormatSupport_Factory(Provider<H264FormatSupport> h264FormatSupportProvider,
      Provider<H265FormatSupport> h265FormatSupportProvider) {
    this.h264FormatSupportProvider = h264FormatSupportProvider;
    this.h265FormatSupportProvider = h265FormatSupportProvider;
  }

  @Override
  public FormatSupport get() {
    // Providers are called in constructor-argument order, H.264 first, then H.265, and a new
    // FormatSupport is built on every get.
    return newInstance(h264FormatSupportProvider.get(), h265FormatSupportProvider.get());
  }

  public static FormatSupport_Factory create(Provider<H264FormatSupport> h264FormatSupportProvider,
      Provider<H265FormatSupport> h265FormatSupportProvider) {
    return new FormatSupport_Factory(h264FormatSupportProvider, h265FormatSupportProvider);
  }

  public static FormatSupport newInstance(H264FormatSupport h264FormatSupport,
      H265FormatSupport h265FormatSupport) {
    return new FormatSupport(h264FormatSupport, h265FormatSupport);
  }
}

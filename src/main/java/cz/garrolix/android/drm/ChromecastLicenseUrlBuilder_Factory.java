/*
 * Builds ChromecastLicenseUrlBuilder for Dagger from a DrmUrlUtil and a DrmInfo, each taken from
 * its provider. create() stores the providers, get() resolves them, and newInstance() accepts the
 * two objects directly.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastLicenseUrlBuilder_Factory implements Factory<ChromecastLicenseUrlBuilder> {
  private final Provider<DrmUrlUtil> drmUrlUtilProvider;

  private final Provider<DrmInfo> drmInfoProvider;

  public ChromecastLicenseUrlBuilder_Factory(Provider<DrmUrlUtil> drmUrlUtilProvider,
      Provider<DrmInfo> drmInfoProvider) {
    this.drmUrlUtilProvider = drmUrlUtilProvider;
    this.drmInfoProvider = drmInfoProvider;
  }

  @Override
  public ChromecastLicenseUrlBuilder get() {
    // Both providers are asked again on each get(), so whether builders share DrmUrlUtil or
    // DrmInfo depends on those providers.
    return newInstance(drmUrlUtilProvider.get(), drmInfoProvider.get());
  }

  public static ChromecastLicenseUrlBuilder_Factory create(
      Provider<DrmUrlUtil> drmUrlUtilProvider, Provider<DrmInfo> drmInfoProvider) {
    return new ChromecastLicenseUrlBuilder_Factory(drmUrlUtilProvider, drmInfoProvider);
  }

  public static ChromecastLicenseUrlBuilder newInstance(DrmUrlUtil drmUrlUtil, DrmInfo drmInfo) {
    return new ChromecastLicenseUrlBuilder(drmUrlUtil, drmInfo);
  }
}

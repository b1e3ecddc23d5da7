/*
 * Dagger factory that builds a ChromecastPlayer. Each get() call pulls a
 * ChromecastLicenseUrlBuilder from the provider and constructs a new player.
 */
package cz.garrolix.android.chromecast.player;

import cz.garrolix.android.drm.ChromecastLicenseUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastPlayer_Factory implements Factory<ChromecastPlayer> {
  private final Provider<ChromecastLicenseUrlBuilder> drmUrlBuilderProvider;

  public ChromecastPlayer_Factory(Provider<ChromecastLicenseUrlBuilder> drmUrlBuilderProvider) {
    this.drmUrlBuilderProvider = drmUrlBuilderProvider;
  }

  @Override
  public ChromecastPlayer get() {
    return newInstance(drmUrlBuilderProvider.get());
  }

  public static ChromecastPlayer_Factory create(
      Provider<ChromecastLicenseUrlBuilder> drmUrlBuilderProvider) {
    return new ChromecastPlayer_Factory(drmUrlBuilderProvider);
  }

  /**
   * Plain constructor call used by get(). It can be called directly when a builder is already at
   * hand.
   */
  public static ChromecastPlayer newInstance(ChromecastLicenseUrlBuilder drmUrlBuilder) {
    return new ChromecastPlayer(drmUrlBuilder);
  }
}

/*
 * Builds VastProviderImpl objects for Dagger, combining a VastNetworkManager, a VastXmlUrlCache, a
 * VastXmlParser and a Boolean flag for client ad support. get resolves all four providers in that
 * order and forwards them to newInstance, which takes the flag as a primitive boolean.
 */
package cz.garrolix.android.vast.provider;

import cz.garrolix.android.vast.network.VastNetworkManager;
import cz.garrolix.android.vast.util.VastXmlUrlCache;
import cz.garrolix.android.vast.xml.VastXmlParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VastProviderImpl_Factory implements Factory<VastProviderImpl> {
  private final Provider<VastNetworkManager> networkManagerProvider;

  private final Provider<VastXmlUrlCache> vastXmlUrlCacheProvider;

  private final Provider<VastXmlParser> vastXmlParserProvider;

  /**
   * Held as a provider of a boxed Boolean because providers supply objects; it is turned into a
   * primitive only in get.
   */
  private final Provider<Boolean> supportClientAdsProvider;

  public VastProviderImpl_Factory(Provider<VastNetworkManager> networkManagerProvider,
      Provider<VastXmlUrlCache> vastXmlUrlCacheProvider,
      Provider<VastXmlParser> vastXmlParserProvider, Provider<Boolean> supportClientAdsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.vastXmlUrlCacheProvider = vastXmlUrlCacheProvider;
    this.vastXmlParserProvider = vastXmlParserProvider;
    this.supportClientAdsProvider = supportClientAdsProvider;
  }

  @Override public VastProviderImpl get() {
    // booleanValue unboxes the flag, so a provider that yields null throws NullPointerException
    // here, before any VastProviderImpl is built.
    return newInstance(networkManagerProvider.get(), vastXmlUrlCacheProvider.get(), vastXmlParserProvider.get(), supportClientAdsProvider.get().booleanValue());
  }

  public static VastProviderImpl_Factory create(
      Provider<VastNetworkManager> networkManagerProvider,
      Provider<VastXmlUrlCache> vastXmlUrlCacheProvider,
      Provider<VastXmlParser> vastXmlParserProvider,
      Provider<Boolean> supportClientAdsProvider) {
    return new VastProviderImpl_Factory(networkManagerProvider, vastXmlUrlCacheProvider, vastXmlParserProvider, supportClientAdsProvider);
  }

  /**
   * A direct path for callers that already hold the three collaborators and the flag value; it
   * does no checks of its own.
   */
  public static VastProviderImpl newInstance(VastNetworkManager networkManager,
      VastXmlUrlCache vastXmlUrlCache, VastXmlParser vastXmlParser,
      boolean supportClientAds) {
    return new VastProviderImpl(networkManager, vastXmlUrlCache, vastXmlParser, supportClientAds);
  }
}

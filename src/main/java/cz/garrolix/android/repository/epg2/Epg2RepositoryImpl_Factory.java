/*
 * Builds Epg2RepositoryImpl objects from eight providers: an API client, an EPG cache database,
 * edge info, a channel position helper and four integer settings. The constructor and create only
 * store the providers. Each get call then reads every provider once and passes the values to
 * newInstance, which calls the repository constructor.
 */
package cz.garrolix.android.repository.epg2;

import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.repository.channel.ChannelPositionUtil;
import cz.garrolix.android.repository.epg.EpgCacheDatabaseCalls;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state except the providers, so one factory can serve any number of get calls, and each
 * call returns a new repository.
 */
public final class Epg2RepositoryImpl_Factory implements Factory<Epg2RepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<EpgCacheDatabaseCalls> databaseProvider;

  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  private final Provider<ChannelPositionUtil> channelPositionUtilProvider;

  /**
   * The four integer settings come through Provider<Integer> and are unboxed into ints in get, so
   * a provider that returns null makes get throw NullPointerException.
   */
  private final Provider<Integer> epgExtendedRangeYProvider;

  private final Provider<Integer> epgCacheChunkSizeXProvider;

  private final Provider<Integer> epgNetworkCheckSizeXProvider;

  private final Provider<Integer> epgNetworkMinChunkSizeXProvider;

  public Epg2RepositoryImpl_Factory(
      Provider<Api> apiProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<ChannelPositionUtil> channelPositionUtilProvider,
      Provider<Integer> epgExtendedRangeYProvider,
      Provider<Integer> epgCacheChunkSizeXProvider,
      Provider<Integer> epgNetworkCheckSizeXProvider,
      Provider<Integer> epgNetworkMinChunkSizeXProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
    this.channelPositionUtilProvider = channelPositionUtilProvider;
    this.epgExtendedRangeYProvider = epgExtendedRangeYProvider;
    this.epgCacheChunkSizeXProvider = epgCacheChunkSizeXProvider;
    this.epgNetworkCheckSizeXProvider = epgNetworkCheckSizeXProvider;
    this.epgNetworkMinChunkSizeXProvider = epgNetworkMinChunkSizeXProvider;
  }

  /**
   * The providers are read left to right in constructor order, so any provider side effects happen
   * in that order.
   */
  @Override
  public Epg2RepositoryImpl get() {
    return newInstance(apiProvider.get(), databaseProvider.get(), epgEdgeInfoProvider.get(), channelPositionUtilProvider.get(), epgExtendedRangeYProvider.get(), epgCacheChunkSizeXProvider.get(), epgNetworkCheckSizeXProvider.get(), epgNetworkMinChunkSizeXProvider.get());
  }

  /**
   * Same as the constructor; callers can use this static form without naming the constructor.
   */
  public static Epg2RepositoryImpl_Factory create(
      Provider<Api> apiProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<ChannelPositionUtil> channelPositionUtilProvider,
      Provider<Integer> epgExtendedRangeYProvider,
      Provider<Integer> epgCacheChunkSizeXProvider,
      Provider<Integer> epgNetworkCheckSizeXProvider,
      Provider<Integer> epgNetworkMinChunkSizeXProvider) {
    return new Epg2RepositoryImpl_Factory(apiProvider, databaseProvider, epgEdgeInfoProvider, channelPositionUtilProvider, epgExtendedRangeYProvider, epgCacheChunkSizeXProvider, epgNetworkCheckSizeXProvider, epgNetworkMinChunkSizeXProvider);
  }

  /**
   * The four int arguments are positional and share one type, so swapping two of them still
   * compiles but passes the wrong value to the repository.
   */
  public static Epg2RepositoryImpl newInstance(Api api, EpgCacheDatabaseCalls database,
      EpgEdgeInfo epgEdgeInfo, ChannelPositionUtil channelPositionUtil,
      int epgExtendedRangeY, int epgCacheChunkSizeX, int epgNetworkCheckSizeX,
      int epgNetworkMinChunkSizeX) {
    return new Epg2RepositoryImpl(api, database, epgEdgeInfo, channelPositionUtil, epgExtendedRangeY, epgCacheChunkSizeX, epgNetworkCheckSizeX, epgNetworkMinChunkSizeX);
  }
}

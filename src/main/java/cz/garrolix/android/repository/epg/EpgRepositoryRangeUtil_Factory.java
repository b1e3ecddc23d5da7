/*
 * Makes EpgRepositoryRangeUtil for Dagger from an EpgEdgeInfo that get() fetches from its provider
 * each time it runs.
 */
package cz.garrolix.android.repository.epg;

import cz.garrolix.android.common.time.EpgEdgeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgRepositoryRangeUtil_Factory implements Factory<EpgRepositoryRangeUtil> {
  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  public EpgRepositoryRangeUtil_Factory(Provider<EpgEdgeInfo> epgEdgeInfoProvider) {
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
  }

  @Override
  public EpgRepositoryRangeUtil get() {
    return newInstance(epgEdgeInfoProvider.get());
  }

  public static EpgRepositoryRangeUtil_Factory create(
      Provider<EpgEdgeInfo> epgEdgeInfoProvider) {
    return new EpgRepositoryRangeUtil_Factory(epgEdgeInfoProvider);
  }

  /**
   * EpgEdgeInfo is the only input. The same type is also injected into ChannelEpgRepository
   * through that class's own provider.
   */
  public static EpgRepositoryRangeUtil newInstance(EpgEdgeInfo epgEdgeInfo) {
    return new EpgRepositoryRangeUtil(epgEdgeInfo);
  }
}

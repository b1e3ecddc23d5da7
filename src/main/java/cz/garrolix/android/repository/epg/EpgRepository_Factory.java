/*
 * Builds EpgRepository for Dagger from seven dependencies covering time, channels, the Api client,
 * the EPG cache database, the base repository, preferences and the range helper. get() resolves
 * each provider once per call, in declaration order, and passes the values straight to
 * newInstance. Resolving the ChannelRepository provider may in turn build an IpChannelRepository,
 * depending on how that binding is scoped. Like the other factories here, this one keeps no
 * instance between calls.
 */
package cz.garrolix.android.repository.epg;

import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.android.repository.channel.ChannelRepository;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgRepository_Factory implements Factory<EpgRepository> {
  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<ChannelRepository> channelsRepositoryProvider;

  private final Provider<Api> apiProvider;

  /**
   * The same EpgCacheDatabaseCalls type also feeds ChannelEpgRepository; that binding's scope
   * decides whether the two repositories share one instance.
   */
  private final Provider<EpgCacheDatabaseCalls> databaseProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Of type EpgRepositoryRangeUtil, whose own factory needs only an EpgEdgeInfo.
   */
  private final Provider<EpgRepositoryRangeUtil> rangeUtilProvider;

  public EpgRepository_Factory(
      Provider<TimeInfo> timeInfoProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<Api> apiProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<EpgRepositoryRangeUtil> rangeUtilProvider) {
    this.timeInfoProvider = timeInfoProvider;
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.rangeUtilProvider = rangeUtilProvider;
  }

  @Override
  public EpgRepository get() {
    return newInstance(
        timeInfoProvider.get(),
        channelsRepositoryProvider.get(),
        apiProvider.get(),
        databaseProvider.get(),
        baseRepositoryProvider.get(),
        preferencesProvider.get(),
        rangeUtilProvider.get());
  }

  public static EpgRepository_Factory create(
      Provider<TimeInfo> timeInfoProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<Api> apiProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<EpgRepositoryRangeUtil> rangeUtilProvider) {
    return new EpgRepository_Factory(
        timeInfoProvider,
        channelsRepositoryProvider,
        apiProvider,
        databaseProvider,
        baseRepositoryProvider,
        preferencesProvider,
        rangeUtilProvider);
  }

  /**
   * Because all seven parameter types differ, passing them in the wrong order is a compile error
   * rather than a wiring bug.
   */
  public static EpgRepository newInstance(
      TimeInfo timeInfo,
      ChannelRepository channelsRepository,
      Api api,
      EpgCacheDatabaseCalls database,
      BaseRepository baseRepository,
      Preferences preferences,
      EpgRepositoryRangeUtil rangeUtil) {
    return new EpgRepository(
        timeInfo, channelsRepository, api, database, baseRepository, preferences, rangeUtil);
  }
}

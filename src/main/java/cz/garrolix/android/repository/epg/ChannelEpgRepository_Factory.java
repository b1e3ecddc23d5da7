/*
 * Builds ChannelEpgRepository for Dagger out of eight collaborators, among them the EpgRepository,
 * the EPG cache database calls, time and EPG-edge info, and the playable factory and converter.
 * Each get() call asks every provider once, left to right, and hands the values to newInstance,
 * which calls the constructor directly. The factory keeps no result, so repeated get() calls build
 * separate repositories unless the binding that uses it is scoped. EpgRepository also takes an
 * EpgCacheDatabaseCalls, so both may end up holding the same database object if that binding is
 * scoped.
 */
package cz.garrolix.android.repository.epg;

import cz.garrolix.android.common.time.EpgEdgeInfo;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.entities.playable.PlayableConverter;
import cz.garrolix.android.entities.playable.PlayableFactory;
import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelEpgRepository_Factory implements Factory<ChannelEpgRepository> {
  private final Provider<EpgRepository> epgRepositoryProvider;

  /**
   * Named database here and in newInstance, though its type is EpgCacheDatabaseCalls, the class
   * built by EpgCacheDatabaseCalls_Factory in this package.
   */
  private final Provider<EpgCacheDatabaseCalls> databaseProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<EpgEdgeInfo> epgEdgeInfoProvider;

  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<Api> apiProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<PlayableConverter> playableConverterProvider;

  public ChannelEpgRepository_Factory(
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<PlayableConverter> playableConverterProvider) {
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.epgEdgeInfoProvider = epgEdgeInfoProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.apiProvider = apiProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.playableConverterProvider = playableConverterProvider;
  }

  @Override
  public ChannelEpgRepository get() {
    // All eight providers are resolved here. If any of them throws, no ChannelEpgRepository is
    // created and the exception propagates out of get().
    return newInstance(
        epgRepositoryProvider.get(),
        databaseProvider.get(),
        timeInfoProvider.get(),
        epgEdgeInfoProvider.get(),
        baseRepositoryProvider.get(),
        apiProvider.get(),
        playableFactoryProvider.get(),
        playableConverterProvider.get());
  }

  public static ChannelEpgRepository_Factory create(
      Provider<EpgRepository> epgRepositoryProvider,
      Provider<EpgCacheDatabaseCalls> databaseProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<EpgEdgeInfo> epgEdgeInfoProvider,
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<Api> apiProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<PlayableConverter> playableConverterProvider) {
    return new ChannelEpgRepository_Factory(
        epgRepositoryProvider,
        databaseProvider,
        timeInfoProvider,
        epgEdgeInfoProvider,
        baseRepositoryProvider,
        apiProvider,
        playableFactoryProvider,
        playableConverterProvider);
  }

  /**
   * All eight parameter types are distinct, so a reordering mistake against the constructor fails
   * to compile rather than silently mis-wiring.
   */
  public static ChannelEpgRepository newInstance(
      EpgRepository epgRepository,
      EpgCacheDatabaseCalls database,
      TimeInfo timeInfo,
      EpgEdgeInfo epgEdgeInfo,
      BaseRepository baseRepository,
      Api api,
      PlayableFactory playableFactory,
      PlayableConverter playableConverter) {
    return new ChannelEpgRepository(
        epgRepository,
        database,
        timeInfo,
        epgEdgeInfo,
        baseRepository,
        api,
        playableFactory,
        playableConverter);
  }
}

/*
 * Supplies EpgCacheDatabaseCalls for Dagger by combining an RxRoomTransaction helper with the EPG
 * range, program and channel-id DAOs. get() resolves the four providers in that order on every
 * call and passes them to newInstance. The factory stores only the providers and never the built
 * object.
 */
package cz.garrolix.android.repository.epg;

import cz.garrolix.android.database.RxRoomTransaction;
import cz.garrolix.android.database.dao.ChannelIdDao;
import cz.garrolix.android.database.dao.EpgRangeDao;
import cz.garrolix.android.database.dao.ProgramDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpgCacheDatabaseCalls_Factory implements Factory<EpgCacheDatabaseCalls> {
  /**
   * The transaction helper comes first in every parameter list here, ahead of the three DAO
   * providers, matching the EpgCacheDatabaseCalls constructor.
   */
  private final Provider<RxRoomTransaction> rxRoomTransactionProvider;

  private final Provider<EpgRangeDao> epgRangeDaoProvider;

  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ChannelIdDao> channelIdDaoProvider;

  public EpgCacheDatabaseCalls_Factory(
      Provider<RxRoomTransaction> rxRoomTransactionProvider,
      Provider<EpgRangeDao> epgRangeDaoProvider,
      Provider<ProgramDao> programDaoProvider,
      Provider<ChannelIdDao> channelIdDaoProvider) {
    this.rxRoomTransactionProvider = rxRoomTransactionProvider;
    this.epgRangeDaoProvider = epgRangeDaoProvider;
    this.programDaoProvider = programDaoProvider;
    this.channelIdDaoProvider = channelIdDaoProvider;
  }

  @Override
  public EpgCacheDatabaseCalls get() {
    return newInstance(
        rxRoomTransactionProvider.get(),
        epgRangeDaoProvider.get(),
        programDaoProvider.get(),
        channelIdDaoProvider.get());
  }

  /**
   * Returns a new factory on each call, since each factory has to capture the providers it is
   * given.
   */
  public static EpgCacheDatabaseCalls_Factory create(
      Provider<RxRoomTransaction> rxRoomTransactionProvider,
      Provider<EpgRangeDao> epgRangeDaoProvider,
      Provider<ProgramDao> programDaoProvider,
      Provider<ChannelIdDao> channelIdDaoProvider) {
    return new EpgCacheDatabaseCalls_Factory(
        rxRoomTransactionProvider, epgRangeDaoProvider, programDaoProvider, channelIdDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold the DAOs, such as a test passing its
   * own DAO instances; no providers are involved.
   */
  public static EpgCacheDatabaseCalls newInstance(
      RxRoomTransaction rxRoomTransaction,
      EpgRangeDao epgRangeDao,
      ProgramDao programDao,
      ChannelIdDao channelIdDao) {
    return new EpgCacheDatabaseCalls(rxRoomTransaction, epgRangeDao, programDao, channelIdDao);
  }
}

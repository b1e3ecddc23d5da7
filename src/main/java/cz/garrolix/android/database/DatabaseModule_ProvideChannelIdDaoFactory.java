/*
 * Supplies a ChannelIdDao for injection by passing the AppDatabase from the stored provider to the
 * module's provideChannelIdDao. The constructor and create() only store the module and provider,
 * so no database work happens until get() runs. A null from the module throws instead of reaching
 * the caller.
 */
package cz.garrolix.android.database;

import cz.garrolix.android.database.dao.ChannelIdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideChannelIdDaoFactory implements Factory<ChannelIdDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideChannelIdDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelIdDao get() {
    // Each call asks the provider again, so whether calls share one database depends on that
    // provider's scope.
    return provideChannelIdDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideChannelIdDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideChannelIdDaoFactory(module, appDatabaseProvider);
  }

  public static ChannelIdDao provideChannelIdDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelIdDao(appDatabase));
  }
}

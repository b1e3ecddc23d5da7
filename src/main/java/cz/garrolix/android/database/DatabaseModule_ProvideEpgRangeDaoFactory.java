/*
 * Supplies an EpgRangeDao for injection by passing the AppDatabase from the stored provider to the
 * module's provideEpgRangeDao. The constructor and create() only store their arguments, so nothing
 * touches the database before get(). A null from the module throws instead of being injected.
 */
package cz.garrolix.android.database;

import cz.garrolix.android.database.dao.EpgRangeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEpgRangeDaoFactory implements Factory<EpgRangeDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideEpgRangeDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EpgRangeDao get() {
    // The provider is asked on every call; reuse of one database depends on its scope.
    return provideEpgRangeDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideEpgRangeDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideEpgRangeDaoFactory(module, appDatabaseProvider);
  }

  public static EpgRangeDao provideEpgRangeDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpgRangeDao(appDatabase));
  }
}

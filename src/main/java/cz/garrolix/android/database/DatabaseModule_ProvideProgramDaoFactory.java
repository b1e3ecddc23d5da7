/*
 * Supplies a ProgramDao for injection by passing the AppDatabase from the stored provider to the
 * module's provideProgramDao. The constructor and create() only keep their arguments, and nothing
 * is built before get(). A null returned by the module throws instead of being handed on.
 */
package cz.garrolix.android.database;

import cz.garrolix.android.database.dao.ProgramDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProgramDaoFactory implements Factory<ProgramDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideProgramDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProgramDao get() {
    // The provider is asked again on every call; any sharing of one database comes from its scope.
    return provideProgramDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideProgramDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideProgramDaoFactory(module, appDatabaseProvider);
  }

  public static ProgramDao provideProgramDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgramDao(appDatabase));
  }
}

/*
 * Supplies a TranslationCacheDao for injection by passing the AppDatabase from the stored provider
 * to the module's provideTranslationCacheDao. The constructor and create() only keep the module
 * and provider, so no database work happens before get(). If the module returns null, an exception
 * is thrown instead of a null being injected.
 */
package cz.garrolix.android.database;

import cz.garrolix.android.database.dao.TranslationCacheDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTranslationCacheDaoFactory implements Factory<TranslationCacheDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideTranslationCacheDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TranslationCacheDao get() {
    // The provider is asked on each call; whether the same database comes back depends on its
    // scope.
    return provideTranslationCacheDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTranslationCacheDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTranslationCacheDaoFactory(module, appDatabaseProvider);
  }

  public static TranslationCacheDao provideTranslationCacheDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTranslationCacheDao(appDatabase));
  }
}

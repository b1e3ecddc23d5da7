/*
 * Supplies the AppDatabase by passing the Context from the stored provider to the module's
 * provideRoom. A null result throws instead of being injected.
 */
package cz.garrolix.android.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRoomFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideRoomFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Every call runs provideRoom again, so any reuse of a single database has to come from the
    // scope of whatever calls this factory.
    return provideRoom(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideRoomFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideRoomFactory(module, contextProvider);
  }

  public static AppDatabase provideRoom(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoom(context));
  }
}

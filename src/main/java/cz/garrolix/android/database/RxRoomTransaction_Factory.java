/*
 * Builds an RxRoomTransaction around the AppDatabase taken from the stored provider on each get().
 * newInstance lets a caller that already holds a database construct one directly.
 */
package cz.garrolix.android.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxRoomTransaction_Factory implements Factory<RxRoomTransaction> {
  private final Provider<AppDatabase> dbProvider;

  public RxRoomTransaction_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RxRoomTransaction get() {
    return newInstance(dbProvider.get());
  }

  public static RxRoomTransaction_Factory create(Provider<AppDatabase> dbProvider) {
    return new RxRoomTransaction_Factory(dbProvider);
  }

  public static RxRoomTransaction newInstance(AppDatabase db) {
    return new RxRoomTransaction(db);
  }
}

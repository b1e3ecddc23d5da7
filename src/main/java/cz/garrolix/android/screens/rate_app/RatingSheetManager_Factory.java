/*
 * Creates RatingSheetManager through its no-argument constructor; create always returns the one
 * lazily built factory in InstanceHolder, while each get() or newInstance() call returns a new
 * manager.
 */
package cz.garrolix.android.screens.rate_app;

import dagger.internal.Factory;

public final class RatingSheetManager_Factory implements Factory<RatingSheetManager> {
  @Override
  public RatingSheetManager get() {
    return newInstance();
  }

  public static RatingSheetManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingSheetManager newInstance() {
    return new RatingSheetManager();
  }

  private static final class InstanceHolder {
    private static final RatingSheetManager_Factory INSTANCE = new RatingSheetManager_Factory();
  }
}

/*
 * Builds ProfileTypesAdapter, which takes no dependencies. Each get returns a new adapter, while
 * create always returns the same factory.
 */
package cz.garrolix.android.screens.profiles.adapter;

import dagger.internal.Factory;

public final class ProfileTypesAdapter_Factory implements Factory<ProfileTypesAdapter> {
  @Override
  public ProfileTypesAdapter get() {
    return newInstance();
  }

  public static ProfileTypesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileTypesAdapter newInstance() {
    return new ProfileTypesAdapter();
  }

  /**
   * The holder class delays building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final ProfileTypesAdapter_Factory INSTANCE = new ProfileTypesAdapter_Factory();
  }
}

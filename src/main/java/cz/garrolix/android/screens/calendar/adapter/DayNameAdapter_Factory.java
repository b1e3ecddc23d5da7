/*
 * Dagger factory for DayNameAdapter, which has no dependencies. get() returns a new adapter on
 * each call, and create() always hands back the same factory.
 */
package cz.garrolix.android.screens.calendar.adapter;

import dagger.internal.Factory;

public final class DayNameAdapter_Factory implements Factory<DayNameAdapter> {
  @Override
  public DayNameAdapter get() {
    return newInstance();
  }

  public static DayNameAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DayNameAdapter newInstance() {
    return new DayNameAdapter();
  }

  /**
   * The shared factory is created only when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    private static final DayNameAdapter_Factory INSTANCE = new DayNameAdapter_Factory();
  }
}

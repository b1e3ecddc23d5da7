/*
 * Dagger factory for MainRxBus, which has no dependencies; create always returns the same factory
 * held in the nested holder, and get builds a new bus on each call.
 */
package cz.garrolix.android.mobile.core.util;

import dagger.internal.Factory;

public final class MainRxBus_Factory implements Factory<MainRxBus> {
  @Override
  public MainRxBus get() {
    return newInstance();
  }

  public static MainRxBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainRxBus newInstance() {
    return new MainRxBus();
  }

  private static final class InstanceHolder {
    private static final MainRxBus_Factory INSTANCE = new MainRxBus_Factory();
  }
}

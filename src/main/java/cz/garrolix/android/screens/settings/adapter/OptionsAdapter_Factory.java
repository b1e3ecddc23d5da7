/*
 * Supplies OptionsAdapter objects to Dagger, building a new adapter on every get call rather than
 * caching one.
 */
package cz.garrolix.android.screens.settings.adapter;

import dagger.internal.Factory;

public final class OptionsAdapter_Factory implements Factory<OptionsAdapter> {
  @Override
  public OptionsAdapter get() {
    return newInstance();
  }

  public static OptionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionsAdapter newInstance() {
    return new OptionsAdapter();
  }

  /**
   * INSTANCE is created on the holder's first use, so every create call returns this same factory.
   */
  private static final class InstanceHolder {
    private static final OptionsAdapter_Factory INSTANCE = new OptionsAdapter_Factory();
  }
}

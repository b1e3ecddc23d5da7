/*
 * Dagger factory that returns a new RemainingTimeFormatter on every get(), while create() reuses
 * one factory instance.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

public final class RemainingTimeFormatter_Factory implements Factory<RemainingTimeFormatter> {
  @Override
  public RemainingTimeFormatter get() {
    return newInstance();
  }

  public static RemainingTimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemainingTimeFormatter newInstance() {
    return new RemainingTimeFormatter();
  }

  /**
   * Initialized by the JVM on first access, which creates the shared factory lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final RemainingTimeFormatter_Factory INSTANCE = new RemainingTimeFormatter_Factory();
  }
}

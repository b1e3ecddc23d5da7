/*
 * Stateless Dagger factory for PlatformCustomizations: each get call builds a new instance with
 * the no-argument constructor. create always returns the single instance that the holder class
 * creates lazily.
 */
package cz.garrolix.android.platform;

import dagger.internal.Factory;

public final class PlatformCustomizations_Factory implements Factory<PlatformCustomizations> {
  @Override
  public PlatformCustomizations get() {
    return newInstance();
  }

  public static PlatformCustomizations_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlatformCustomizations newInstance() {
    return new PlatformCustomizations();
  }

  private static final class InstanceHolder {
    private static final PlatformCustomizations_Factory INSTANCE = new PlatformCustomizations_Factory();
  }
}

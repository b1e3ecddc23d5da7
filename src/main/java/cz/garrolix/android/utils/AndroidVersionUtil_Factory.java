/*
 * Dagger factory for AndroidVersionUtil with no dependencies. create() returns one shared factory,
 * which InstanceHolder builds lazily on first use. get() and newInstance() build a new
 * AndroidVersionUtil on every call.
 */
package cz.garrolix.android.utils;

import dagger.internal.Factory;

public final class AndroidVersionUtil_Factory implements Factory<AndroidVersionUtil> {
  @Override
  public AndroidVersionUtil get() {
    return newInstance();
  }

  public static AndroidVersionUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidVersionUtil newInstance() {
    return new AndroidVersionUtil();
  }

  private static final class InstanceHolder {
    private static final AndroidVersionUtil_Factory INSTANCE = new AndroidVersionUtil_Factory();
  }
}

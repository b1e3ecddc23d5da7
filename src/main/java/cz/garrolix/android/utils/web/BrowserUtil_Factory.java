/*
 * Supplies BrowserUtil objects, which need no dependencies; every get() builds a new one.
 */
package cz.garrolix.android.utils.web;

import dagger.internal.Factory;

public final class BrowserUtil_Factory implements Factory<BrowserUtil> {
  @Override
  public BrowserUtil get() {
    return newInstance();
  }

  public static BrowserUtil_Factory create() {
    // The holder class is loaded on the first call, so the one shared factory is created lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static BrowserUtil newInstance() {
    return new BrowserUtil();
  }

  private static final class InstanceHolder {
    private static final BrowserUtil_Factory INSTANCE = new BrowserUtil_Factory();
  }
}

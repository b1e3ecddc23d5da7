/*
 * Dagger factory for BandwidthInfoFormatter; create() returns one lazily built shared factory from
 * InstanceHolder, and get() calls the no-argument constructor for a new formatter each time.
 */
package cz.garrolix.android.videoinfo;

import dagger.internal.Factory;

public final class BandwidthInfoFormatter_Factory implements Factory<BandwidthInfoFormatter> {
  @Override
  public BandwidthInfoFormatter get() {
    return newInstance();
  }

  public static BandwidthInfoFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BandwidthInfoFormatter newInstance() {
    return new BandwidthInfoFormatter();
  }

  private static final class InstanceHolder {
    private static final BandwidthInfoFormatter_Factory INSTANCE = new BandwidthInfoFormatter_Factory();
  }
}

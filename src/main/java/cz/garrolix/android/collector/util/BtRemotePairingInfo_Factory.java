/*
 * Supplies BtRemotePairingInfo objects through a Dagger Factory that holds no state, so every
 * get() builds a fresh instance.
 */
package cz.garrolix.android.collector.util;

import dagger.internal.Factory;

public final class BtRemotePairingInfo_Factory implements Factory<BtRemotePairingInfo> {
  @Override
  public BtRemotePairingInfo get() {
    return newInstance();
  }

  public static BtRemotePairingInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BtRemotePairingInfo newInstance() {
    return new BtRemotePairingInfo();
  }

  /**
   * The holder class is initialized only on first use, so the shared factory is created the first
   * time create() runs, under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final BtRemotePairingInfo_Factory INSTANCE = new BtRemotePairingInfo_Factory();
  }
}

/*
 * Dagger factory for DeviceTypeUtil that, unlike the other factories here, hands over the Boolean
 * provider itself rather than a resolved value.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTypeUtil_Factory implements Factory<DeviceTypeUtil> {
  private final Provider<Boolean> isChromecastActiveProvider;

  public DeviceTypeUtil_Factory(Provider<Boolean> isChromecastActiveProvider) {
    this.isChromecastActiveProvider = isChromecastActiveProvider;
  }

  @Override
  public DeviceTypeUtil get() {
    // The provider is not resolved here, so resolving it is left to DeviceTypeUtil and the Boolean
    // is not fixed at creation time.
    return newInstance(isChromecastActiveProvider);
  }

  public static DeviceTypeUtil_Factory create(Provider<Boolean> isChromecastActiveProvider) {
    return new DeviceTypeUtil_Factory(isChromecastActiveProvider);
  }

  public static DeviceTypeUtil newInstance(Provider<Boolean> isChromecastActiveProvider) {
    return new DeviceTypeUtil(isChromecastActiveProvider);
  }
}

/*
 * Dagger factory for PinInfo. Each get() pulls a PinBus from the provider and passes it to the
 * constructor, and create() builds a new factory each time it is called.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinInfo_Factory implements Factory<PinInfo> {
  private final Provider<PinBus> pinUtilProvider;

  public PinInfo_Factory(Provider<PinBus> pinUtilProvider) {
    this.pinUtilProvider = pinUtilProvider;
  }

  @Override
  public PinInfo get() {
    return newInstance(pinUtilProvider.get());
  }

  public static PinInfo_Factory create(Provider<PinBus> pinUtilProvider) {
    return new PinInfo_Factory(pinUtilProvider);
  }

  public static PinInfo newInstance(PinBus pinUtil) {
    return new PinInfo(pinUtil);
  }
}

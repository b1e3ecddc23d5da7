/*
 * Creates a VideoScreen per call from a NetInfo and a MainRxBus, each requested from its provider
 * at create time. Providers and provided values are null-checked in the screen's argument order,
 * so a null reports argument 1 or 2 of 2.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.utils.netinfo.NetInfo;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates VideoScreens (see the @AutoFactory on VideoScreen).
 */
public final class VideoScreenFactory {
  private final Provider<NetInfo> netInfoProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  @Inject
  public VideoScreenFactory(Provider<NetInfo> netInfoProvider, Provider<MainRxBus> mainRxBusProvider) {
    this.netInfoProvider = checkNotNull(netInfoProvider, 1, 2);
    this.mainRxBusProvider = checkNotNull(mainRxBusProvider, 2, 2);
  }

  public VideoScreen create() {
    // Both get() calls run on every create; the bindings' scopes decide whether screens share
    // instances.
    return new VideoScreen(checkNotNull(netInfoProvider.get(), 1, 2), checkNotNull(mainRxBusProvider.get(), 2, 2));
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}

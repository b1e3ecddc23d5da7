/*
 * Creates a ProfilesScreen per call with a MainRxBus requested from the injected provider. A null
 * provider or bus throws a NullPointerException naming argument 1 of 1.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.mobile.core.util.MainRxBus;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates ProfilesScreens (see the @AutoFactory on ProfilesScreen).
 */
public final class ProfilesScreenFactory {
  private final Provider<MainRxBus> mainRxBusProvider;

  @Inject
  public ProfilesScreenFactory(Provider<MainRxBus> mainRxBusProvider) {
    this.mainRxBusProvider = checkNotNull(mainRxBusProvider, 1, 1);
  }

  public ProfilesScreen create() {
    // The provider is asked on every create, so the binding's scope decides whether screens share
    // a bus.
    return new ProfilesScreen(checkNotNull(mainRxBusProvider.get(), 1, 1));
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}

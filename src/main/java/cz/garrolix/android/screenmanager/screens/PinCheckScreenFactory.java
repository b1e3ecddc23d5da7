/*
 * Creates a PinCheckScreen per call, taking a MainRxBus from its provider each time and passing
 * the menu item id through. The bus is checked as argument 1 of 2; the int id needs no null check.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.mobile.core.util.MainRxBus;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates PinCheckScreens (see the @AutoFactory on PinCheckScreen).
 */
public final class PinCheckScreenFactory {
  private final Provider<MainRxBus> mainRxBusProvider;

  @Inject
  public PinCheckScreenFactory(Provider<MainRxBus> mainRxBusProvider) {
    this.mainRxBusProvider = checkNotNull(mainRxBusProvider, 1, 1);
  }

  public PinCheckScreen create(int onSuccessMenuItemId) {
    // get() runs per call, so the binding's scope decides whether screens share one bus.
    return new PinCheckScreen(checkNotNull(mainRxBusProvider.get(), 1, 2), onSuccessMenuItemId);
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}

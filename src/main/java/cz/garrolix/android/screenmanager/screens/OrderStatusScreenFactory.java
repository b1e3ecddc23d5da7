/*
 * Builds an OrderStatusScreen per call from a freshly requested StringProvider plus the caller's
 * origin screen and status text. Every value is null-checked. A null fails with a
 * NullPointerException that names its position among the screen's three arguments.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.ScreenType;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates OrderStatusScreens (see the @AutoFactory on OrderStatusScreen).
 */
public final class OrderStatusScreenFactory {
  private final Provider<StringProvider> stringProviderProvider;

  @Inject
  public OrderStatusScreenFactory(Provider<StringProvider> stringProviderProvider) {
    this.stringProviderProvider = checkNotNull(stringProviderProvider, 1, 1);
  }

  public OrderStatusScreen create(ScreenType originScreen, String orderStatus) {
    // Provider.get() runs on each create, so the scope of the StringProvider binding decides
    // whether screens share one instance.
    return new OrderStatusScreen(checkNotNull(stringProviderProvider.get(), 1, 3), checkNotNull(originScreen, 2, 3), checkNotNull(orderStatus, 3, 3));
  }

  private static <T> T checkNotNull(T reference, int argumentNumber, int argumentCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
          + argumentNumber + " of " + argumentCount);
    }
    return reference;
  }
}

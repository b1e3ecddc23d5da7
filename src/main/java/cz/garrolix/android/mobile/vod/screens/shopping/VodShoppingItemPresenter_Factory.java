/*
 * Dagger Factory for VodShoppingItemPresenter, built from Providers of a MainRxBus, a
 * ShoppingRepository and a UserService. The instance form keeps the Providers and resolves all
 * three on each get(). The static create wraps given Providers in a factory, and the static
 * newInstance builds a presenter from ready dependencies.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.ShoppingRepository;
import cz.garrolix.android.repository.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemPresenter_Factory implements Factory<VodShoppingItemPresenter> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  public VodShoppingItemPresenter_Factory(Provider<MainRxBus> mainRxBusProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public VodShoppingItemPresenter get() {
    // Every call resolves the Providers afresh and returns a new presenter. Nothing is cached
    // here.
    return newInstance(mainRxBusProvider.get(), shoppingRepositoryProvider.get(), userServiceProvider.get());
  }

  public static VodShoppingItemPresenter_Factory create(Provider<MainRxBus> mainRxBusProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<UserService> userServiceProvider) {
    return new VodShoppingItemPresenter_Factory(mainRxBusProvider, shoppingRepositoryProvider, userServiceProvider);
  }

  public static VodShoppingItemPresenter newInstance(MainRxBus mainRxBus,
      ShoppingRepository shoppingRepository, UserService userService) {
    return new VodShoppingItemPresenter(mainRxBus, shoppingRepository, userService);
  }
}

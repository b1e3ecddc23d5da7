/*
 * Dagger Factory for VodShoppingItemsPresenter, holding Providers for a VodRepository, a
 * ShoppingRepository and a MainRxBus. get() resolves each Provider and passes the results to
 * newInstance. The static create wraps Providers in a new factory.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.ShoppingRepository;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemsPresenter_Factory implements Factory<VodShoppingItemsPresenter> {
  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public VodShoppingItemsPresenter_Factory(Provider<VodRepository> vodRepositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public VodShoppingItemsPresenter get() {
    // The Providers are asked again on every call, and each call returns a new presenter. Nothing
    // is cached here.
    return newInstance(vodRepositoryProvider.get(), shoppingRepositoryProvider.get(), mainRxBusProvider.get());
  }

  public static VodShoppingItemsPresenter_Factory create(Provider<VodRepository> vodRepositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    return new VodShoppingItemsPresenter_Factory(vodRepositoryProvider, shoppingRepositoryProvider, mainRxBusProvider);
  }

  public static VodShoppingItemsPresenter newInstance(VodRepository vodRepository,
      ShoppingRepository shoppingRepository, MainRxBus mainRxBus) {
    return new VodShoppingItemsPresenter(vodRepository, shoppingRepository, mainRxBus);
  }
}

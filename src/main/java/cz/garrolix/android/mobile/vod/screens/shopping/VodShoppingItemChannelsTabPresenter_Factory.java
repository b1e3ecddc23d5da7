/*
 * Dagger Factory for VodShoppingItemChannelsTabPresenter, whose only dependency is a MainRxBus.
 * get() resolves the Provider on each call and returns a new presenter, while the static create
 * and newInstance build the factory or the presenter directly.
 */
package cz.garrolix.android.mobile.vod.screens.shopping;

import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemChannelsTabPresenter_Factory implements Factory<VodShoppingItemChannelsTabPresenter> {
  private final Provider<MainRxBus> mainRxBusProvider;

  public VodShoppingItemChannelsTabPresenter_Factory(Provider<MainRxBus> mainRxBusProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public VodShoppingItemChannelsTabPresenter get() {
    return newInstance(mainRxBusProvider.get());
  }

  public static VodShoppingItemChannelsTabPresenter_Factory create(
      Provider<MainRxBus> mainRxBusProvider) {
    return new VodShoppingItemChannelsTabPresenter_Factory(mainRxBusProvider);
  }

  public static VodShoppingItemChannelsTabPresenter newInstance(MainRxBus mainRxBus) {
    return new VodShoppingItemChannelsTabPresenter(mainRxBus);
  }
}

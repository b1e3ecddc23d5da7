/*
 * Dagger Factory that builds VodAllCategoriesEntriesPresenter from Providers of a VodRepository, a
 * MainRxBus and a PinInfo. The instance form keeps the Providers and resolves them on each get().
 * The static create and newInstance build the factory or the presenter directly.
 */
package cz.garrolix.android.mobile.vod.screens.all_categories_entries;

import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesPresenter_Factory implements Factory<VodAllCategoriesEntriesPresenter> {
  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<PinInfo> pinInfoProvider;

  public VodAllCategoriesEntriesPresenter_Factory(Provider<VodRepository> vodRepositoryProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<PinInfo> pinInfoProvider) {
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.pinInfoProvider = pinInfoProvider;
  }

  @Override
  public VodAllCategoriesEntriesPresenter get() {
    // Each call asks every Provider again and returns a new presenter, so whether dependencies are
    // shared depends on their bindings, not on this class.
    return newInstance(vodRepositoryProvider.get(), mainRxBusProvider.get(), pinInfoProvider.get());
  }

  public static VodAllCategoriesEntriesPresenter_Factory create(
      Provider<VodRepository> vodRepositoryProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<PinInfo> pinInfoProvider) {
    return new VodAllCategoriesEntriesPresenter_Factory(vodRepositoryProvider, mainRxBusProvider, pinInfoProvider);
  }

  public static VodAllCategoriesEntriesPresenter newInstance(VodRepository vodRepository,
      MainRxBus mainRxBus, PinInfo pinInfo) {
    return new VodAllCategoriesEntriesPresenter(vodRepository, mainRxBus, pinInfo);
  }
}

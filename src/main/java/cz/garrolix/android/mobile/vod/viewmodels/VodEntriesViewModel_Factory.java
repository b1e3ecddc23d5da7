/*
 * Builds VodEntriesViewModel instances for Dagger from three providers: a bus, a VOD repository
 * and PIN info. create wraps the providers in a factory. get pulls one value from each provider on
 * every call and passes them to newInstance, which calls the constructor directly. Because get
 * asks each provider again, whether the dependencies are shared depends on how those providers are
 * scoped.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesViewModel_Factory implements Factory<VodEntriesViewModel> {
  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<PinInfo> pinInfoProvider;

  public VodEntriesViewModel_Factory(Provider<MainRxBus> mainRxBusProvider,
      Provider<VodRepository> vodRepositoryProvider, Provider<PinInfo> pinInfoProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.pinInfoProvider = pinInfoProvider;
  }

  @Override
  public VodEntriesViewModel get() {
    // Each call returns a new view model; nothing is cached in the factory.
    return newInstance(mainRxBusProvider.get(), vodRepositoryProvider.get(), pinInfoProvider.get());
  }

  public static VodEntriesViewModel_Factory create(Provider<MainRxBus> mainRxBusProvider,
      Provider<VodRepository> vodRepositoryProvider, Provider<PinInfo> pinInfoProvider) {
    return new VodEntriesViewModel_Factory(mainRxBusProvider, vodRepositoryProvider, pinInfoProvider);
  }

  public static VodEntriesViewModel newInstance(MainRxBus mainRxBus, VodRepository vodRepository,
      PinInfo pinInfo) {
    return new VodEntriesViewModel(mainRxBus, vodRepository, pinInfo);
  }
}

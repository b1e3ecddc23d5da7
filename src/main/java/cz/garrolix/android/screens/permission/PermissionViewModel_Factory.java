/*
 * Builds PermissionViewModel objects for Dagger. The MainRxBus provider is captured once at
 * construction, and each get() reads it and passes the bus to newInstance().
 */
package cz.garrolix.android.screens.permission;

import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<MainRxBus> mainRxBusProvider;

  public PermissionViewModel_Factory(Provider<MainRxBus> mainRxBusProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public PermissionViewModel get() {
    // A new view model is returned on every call. Whether view models share one bus depends on how
    // the MainRxBus binding is scoped.
    return newInstance(mainRxBusProvider.get());
  }

  public static PermissionViewModel_Factory create(Provider<MainRxBus> mainRxBusProvider) {
    return new PermissionViewModel_Factory(mainRxBusProvider);
  }

  public static PermissionViewModel newInstance(MainRxBus mainRxBus) {
    return new PermissionViewModel(mainRxBus);
  }
}

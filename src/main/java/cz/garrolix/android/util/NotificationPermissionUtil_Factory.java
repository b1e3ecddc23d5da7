/*
 * Generic Dagger factory for NotificationPermissionUtil<T>, fed by providers for an application
 * Context and a MainRxBus. The type parameter T is only carried through to the created object; the
 * factory itself never uses it.
 */
package cz.garrolix.android.util;

import android.content.Context;

import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionUtil_Factory<T> implements Factory<NotificationPermissionUtil<T>> {
  private final Provider<Context> appContextProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  public NotificationPermissionUtil_Factory(Provider<Context> appContextProvider,
      Provider<MainRxBus> mainRxBusProvider) {
    this.appContextProvider = appContextProvider;
    this.mainRxBusProvider = mainRxBusProvider;
  }

  @Override
  public NotificationPermissionUtil<T> get() {
    // Both providers are resolved on each call, so each NotificationPermissionUtil is built from
    // the current Context and bus.
    return newInstance(appContextProvider.get(), mainRxBusProvider.get());
  }

  /**
   * create declares its own <T> because a static method cannot use the class's type parameter.
   */
  public static <T> NotificationPermissionUtil_Factory<T> create(
      Provider<Context> appContextProvider, Provider<MainRxBus> mainRxBusProvider) {
    return new NotificationPermissionUtil_Factory<T>(appContextProvider, mainRxBusProvider);
  }

  public static <T> NotificationPermissionUtil<T> newInstance(Context appContext,
      MainRxBus mainRxBus) {
    return new NotificationPermissionUtil<T>(appContext, mainRxBus);
  }
}

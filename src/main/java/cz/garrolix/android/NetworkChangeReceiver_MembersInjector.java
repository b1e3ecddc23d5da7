/*
 * Writes a MainRxBus into a NetworkChangeReceiver's mainRxBus field, resolving the stored provider
 * inside injectMembers and assigning through the static setter, which other injection code may
 * call directly.
 */
package cz.garrolix.android;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.mobile.core.util.MainRxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<MainRxBus> mainRxBusProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<MainRxBus> mainRxBusProvider) {
    this.mainRxBusProvider = mainRxBusProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(
      Provider<MainRxBus> mainRxBusProvider) {
    return new NetworkChangeReceiver_MembersInjector(mainRxBusProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    // Resolves the bus at injection time, so the receiver keeps that instance rather than a
    // provider.
    injectMainRxBus(instance, mainRxBusProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.NetworkChangeReceiver.mainRxBus")
  public static void injectMainRxBus(NetworkChangeReceiver instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }
}

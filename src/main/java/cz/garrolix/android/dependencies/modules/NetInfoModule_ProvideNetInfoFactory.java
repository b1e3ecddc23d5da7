/*
 * Supplies NetInfo by passing a NetInfoProvider to NetInfoModule.provideNetInfo. Each get()
 * resolves a NetInfoProvider from its Provider and then asks the module for a NetInfo. The factory
 * itself keeps no NetInfo instance between calls.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetInfoModule_ProvideNetInfoFactory implements Factory<NetInfo> {
  private final NetInfoModule module;

  private final Provider<NetInfoProvider> netInfoProvider;

  public NetInfoModule_ProvideNetInfoFactory(NetInfoModule module,
      Provider<NetInfoProvider> netInfoProvider) {
    this.module = module;
    this.netInfoProvider = netInfoProvider;
  }

  @Override
  public NetInfo get() {
    return provideNetInfo(module, netInfoProvider.get());
  }

  public static NetInfoModule_ProvideNetInfoFactory create(NetInfoModule module,
      Provider<NetInfoProvider> netInfoProvider) {
    return new NetInfoModule_ProvideNetInfoFactory(module, netInfoProvider);
  }

  public static NetInfo provideNetInfo(NetInfoModule instance, NetInfoProvider netInfoProvider) {
    // The module must not return null; a null NetInfo throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetInfo(netInfoProvider));
  }
}

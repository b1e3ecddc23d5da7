/*
 * Computes the int returned by PreferencesModule.provideStreamQuality from a DeviceTypeUtil, a
 * NetInfo and the Preferences. All three come from providers that are resolved inside get, so the
 * module is consulted afresh on each call with whatever instances those providers hand out at that
 * moment. get boxes the int result to Integer, so it is never null.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideStreamQualityFactory implements Factory<Integer> {
  private final PreferencesModule module;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideStreamQualityFactory(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider, Provider<NetInfo> netInfoProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.netInfoProvider = netInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Integer get() {
    // Arguments are evaluated left to right, so the providers are queried in this order: device
    // type util, net info, preferences. A provider that throws stops the later ones from being
    // asked.
    return provideStreamQuality(module, deviceTypeUtilProvider.get(), netInfoProvider.get(), preferencesProvider.get());
  }

  public static PreferencesModule_ProvideStreamQualityFactory create(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider, Provider<NetInfo> netInfoProvider,
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideStreamQualityFactory(module, deviceTypeUtilProvider, netInfoProvider, preferencesProvider);
  }

  /**
   * Can be called directly with all three dependencies already resolved, skipping the providers
   * entirely.
   */
  public static int provideStreamQuality(PreferencesModule instance,
      DeviceTypeUtil deviceTypeUtil, NetInfo netInfo, Preferences preferences) {
    return instance.provideStreamQuality(deviceTypeUtil, netInfo, preferences);
  }
}

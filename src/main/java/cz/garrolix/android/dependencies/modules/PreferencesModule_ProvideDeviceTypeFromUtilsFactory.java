/*
 * Turns a DeviceTypeUtil into a DeviceType by passing it to
 * PreferencesModule.provideDeviceTypeFromUtils. The util is fetched from its provider on each get
 * call, so a provider that builds new instances is queried every time. The module's result is
 * checked for null before it is returned.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.util.DeviceTypeUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDeviceTypeFromUtilsFactory implements Factory<DeviceType> {
  private final PreferencesModule module;

  /**
   * Held as a Provider rather than as a DeviceTypeUtil, so the util is resolved when get runs, not
   * when the constructor runs.
   */
  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  public PreferencesModule_ProvideDeviceTypeFromUtilsFactory(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider) {
    this.module = module;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
  }

  @Override
  public DeviceType get() {
    return provideDeviceTypeFromUtils(module, deviceTypeUtilProvider.get());
  }

  public static PreferencesModule_ProvideDeviceTypeFromUtilsFactory create(PreferencesModule module,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider) {
    return new PreferencesModule_ProvideDeviceTypeFromUtilsFactory(module, deviceTypeUtilProvider);
  }

  public static DeviceType provideDeviceTypeFromUtils(PreferencesModule instance,
      DeviceTypeUtil deviceTypeUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceTypeFromUtils(deviceTypeUtil));
  }
}

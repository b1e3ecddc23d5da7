/*
 * Supplies the Capabilities returned by PreferencesModule.provideMainDeviceCapabilities, which
 * receives a CapabilitiesInfoUtil resolved from its provider on each get call. Its shape matches
 * the Chromecast capabilities factory in this package; only the module method it calls is
 * different.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideMainDeviceCapabilitiesFactory implements Factory<Capabilities> {
  private final PreferencesModule module;

  /**
   * Resolved lazily in get, so the util need not exist when create is called.
   */
  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  public PreferencesModule_ProvideMainDeviceCapabilitiesFactory(PreferencesModule module,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    this.module = module;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
  }

  @Override
  public Capabilities get() {
    return provideMainDeviceCapabilities(module, capabilitiesInfoUtilProvider.get());
  }

  public static PreferencesModule_ProvideMainDeviceCapabilitiesFactory create(
      PreferencesModule module, Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    return new PreferencesModule_ProvideMainDeviceCapabilitiesFactory(module, capabilitiesInfoUtilProvider);
  }

  public static Capabilities provideMainDeviceCapabilities(PreferencesModule instance,
      CapabilitiesInfoUtil capabilitiesInfoUtil) {
    // Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
    // get never yields a null Capabilities.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDeviceCapabilities(capabilitiesInfoUtil));
  }
}

/*
 * Supplies the Capabilities object returned by PreferencesModule.provideChromecastCapabilities,
 * which is handed a CapabilitiesInfoUtil taken from its provider. The injector builds the factory
 * through create and then calls get, which resolves the util and asks the module again on every
 * call. The static method can also be called directly with a util already in hand.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.androidapi.model.Capabilities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideChromecastCapabilitiesFactory implements Factory<Capabilities> {
  private final PreferencesModule module;

  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  public PreferencesModule_ProvideChromecastCapabilitiesFactory(PreferencesModule module,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    this.module = module;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
  }

  @Override
  public Capabilities get() {
    return provideChromecastCapabilities(module, capabilitiesInfoUtilProvider.get());
  }

  public static PreferencesModule_ProvideChromecastCapabilitiesFactory create(
      PreferencesModule module, Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    return new PreferencesModule_ProvideChromecastCapabilitiesFactory(module, capabilitiesInfoUtilProvider);
  }

  public static Capabilities provideChromecastCapabilities(PreferencesModule instance,
      CapabilitiesInfoUtil capabilitiesInfoUtil) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never hands out a null Capabilities.
    return Preconditions.checkNotNullFromProvides(instance.provideChromecastCapabilities(capabilitiesInfoUtil));
  }
}

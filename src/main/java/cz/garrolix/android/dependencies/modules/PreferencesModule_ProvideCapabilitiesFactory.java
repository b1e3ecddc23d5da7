/*
 * Assembles the Capabilities value by giving a DeviceTypeUtil and a CapabilitiesInfoUtil to
 * PreferencesModule.provideCapabilities. On each get() both utilities are resolved, device type
 * first, and passed to the module, which builds the result. The helper makes sure that result is
 * not null. Because nothing is cached, repeated get() calls resolve both utilities again and
 * rebuild Capabilities each time.
 */
package cz.garrolix.android.dependencies.modules;

import android.os.Looper;
import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.common.di.OkHttpClientConfig;
import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.rx.Rx;
import cz.garrolix.android.common.util.MiscUtils;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.model.Capabilities;
import cz.garrolix.androidapi.model.Capability;
import dagger.Module;
import dagger.Provides;
import dagger.Reusable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.concurrent.CountDownLatch;
import javax.inject.Named;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesModule_ProvideCapabilitiesFactory implements Factory<Capabilities> {
  /**
   * The module that combines the two utilities into Capabilities.
   */
  private final PreferencesModule module;
  /**
   * Resolved on every get(), before the capabilities utility.
   */
  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;
  /**
   * Resolved second on each get(); it is skipped if the device type Provider throws first.
   */
  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  public PreferencesModule_ProvideCapabilitiesFactory(PreferencesModule module, Provider<DeviceTypeUtil> deviceTypeUtilProvider, Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    this.module = module;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
  }

  @Override
  public Capabilities get() {
    // Java evaluates the arguments from left to right, so the DeviceTypeUtil is resolved before
    // the CapabilitiesInfoUtil, and the module is called only once both exist.
    return provideCapabilities(module, deviceTypeUtilProvider.get(), capabilitiesInfoUtilProvider.get());
  }

  /**
   * Returns a new factory around the given module and Providers; nothing is resolved yet.
   */
  public static PreferencesModule_ProvideCapabilitiesFactory create(PreferencesModule module, Provider<DeviceTypeUtil> deviceTypeUtilProvider, Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider) {
    return new PreferencesModule_ProvideCapabilitiesFactory(module, deviceTypeUtilProvider, capabilitiesInfoUtilProvider);
  }

  /**
   * Lets a caller with both utilities at hand skip the Providers; a null Capabilities from the
   * module raises a NullPointerException.
   */
  public static Capabilities provideCapabilities(PreferencesModule instance, DeviceTypeUtil deviceTypeUtil, CapabilitiesInfoUtil capabilitiesInfoUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideCapabilities(deviceTypeUtil, capabilitiesInfoUtil));
  }
}

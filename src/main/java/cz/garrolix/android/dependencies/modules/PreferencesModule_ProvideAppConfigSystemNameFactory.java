/*
 * Supplies a String for the app config system name from
 * PreferencesModule.provideAppConfigSystemName(), which takes no arguments. The factory holds only
 * the module and resolves no other dependencies. Each get() calls the module again, and a null
 * result is turned into a NullPointerException. This means an injected value is never null, though
 * an empty String would still be passed through.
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

public final class PreferencesModule_ProvideAppConfigSystemNameFactory implements Factory<String> {
  /**
   * The module that returns the system name; it is not checked here, so a null module fails only
   * when get() runs.
   */
  private final PreferencesModule module;

  public PreferencesModule_ProvideAppConfigSystemNameFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // No Provider lookups are needed because the module method takes no parameters.
    return provideAppConfigSystemName(module);
  }

  /**
   * Same as the constructor; every call gives a separate factory.
   */
  public static PreferencesModule_ProvideAppConfigSystemNameFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideAppConfigSystemNameFactory(module);
  }

  /**
   * Rejects a null name with a NullPointerException; any non-null String, including an empty one,
   * is returned unchanged.
   */
  public static String provideAppConfigSystemName(PreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigSystemName());
  }
}

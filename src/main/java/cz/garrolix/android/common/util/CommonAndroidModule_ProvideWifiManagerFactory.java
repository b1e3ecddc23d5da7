/*
 * Dagger factory for WifiManager that delegates to CommonAndroidModule.provideWifiManager. That
 * method looks the service up on the application context of the Context that the provider
 * supplies.
 */
package cz.garrolix.android.common.util;

import android.net.wifi.WifiManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final CommonAndroidModule module;

  /**
   * Held as a Provider, so the context is fetched only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvideWifiManagerFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    // No caching: every call fetches a Context and calls the module again.
    return provideWifiManager(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvideWifiManagerFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager provideWifiManager(CommonAndroidModule instance,
      Context context) {
    // Fails fast with an exception if the module method returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideWifiManager(context));
  }
}

/*
 * Dagger factory for the ConnectivityManager binding. get() takes a Context from its provider and
 * calls CommonAndroidModule.provideConnectivityManager with it. The static method lets a component
 * call the module directly, and create only wraps the constructor.
 */
package cz.garrolix.android.common.util;

import android.net.ConnectivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvideConnectivityManagerFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is read from the provider on every call, and the module looks the service up
    // again each time.
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvideConnectivityManagerFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(CommonAndroidModule instance,
      Context context) {
    // Fails fast with an exception if the module method returns null, instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}

/*
 * Builds a ConnectivityObservable through CommonUtilModule.provideConnectivityObservable. The
 * module receives the ConnectivityLiveDataInternalApi21 provider itself rather than a resolved
 * instance. That leaves it to the module to decide whether and when a
 * ConnectivityLiveDataInternalApi21 is created. The module's return value is checked for null
 * before it is handed out.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonUtilModule_ProvideConnectivityObservableFactory implements Factory<ConnectivityObservable> {
  private final CommonUtilModule module;

  private final Provider<ConnectivityLiveDataInternalApi21> connectivityLiveDataInternalApi21Provider;

  public CommonUtilModule_ProvideConnectivityObservableFactory(CommonUtilModule module,
      Provider<ConnectivityLiveDataInternalApi21> connectivityLiveDataInternalApi21Provider) {
    this.module = module;
    this.connectivityLiveDataInternalApi21Provider = connectivityLiveDataInternalApi21Provider;
  }

  @Override
  public ConnectivityObservable get() {
    // The provider is passed as is, without get(). No ConnectivityLiveDataInternalApi21 is built
    // here unless the module asks for one.
    return provideConnectivityObservable(module, connectivityLiveDataInternalApi21Provider);
  }

  public static CommonUtilModule_ProvideConnectivityObservableFactory create(
      CommonUtilModule module,
      Provider<ConnectivityLiveDataInternalApi21> connectivityLiveDataInternalApi21Provider) {
    return new CommonUtilModule_ProvideConnectivityObservableFactory(module, connectivityLiveDataInternalApi21Provider);
  }

  public static ConnectivityObservable provideConnectivityObservable(CommonUtilModule instance,
      Provider<ConnectivityLiveDataInternalApi21> connectivityLiveDataInternalApi21Provider) {
    // A null return from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityObservable(connectivityLiveDataInternalApi21Provider));
  }
}

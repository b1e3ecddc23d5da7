/*
 * Supplies the SimpleRepeatedTimer used as the mobile data timer by passing another
 * SimpleRepeatedTimer, taken from its own Provider, through
 * UtilitiesModule.provideMobileDataTimer. The input and the output have the same type. What get()
 * returns is the module's result, which may or may not be the instance it was given. Each get()
 * resolves the input again and calls the module, and a null result is rejected.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import cz.garrolix.android.common.model.optional.Optional;
import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.RestartWrapperImpl;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.utils.AndroidVersionUtil;
import cz.garrolix.androidapi.util.signing.SignDataWithFunction;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import javax.inject.Singleton;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtilitiesModule_ProvideMobileDataTimerFactory implements Factory<SimpleRepeatedTimer> {
  private final UtilitiesModule module;
  /**
   * A Provider of the same type as this factory's output; its value is only the argument handed to
   * the module.
   */
  private final Provider<SimpleRepeatedTimer> simpleRepeatedTimerProvider;

  public UtilitiesModule_ProvideMobileDataTimerFactory(UtilitiesModule module, Provider<SimpleRepeatedTimer> simpleRepeatedTimerProvider) {
    this.module = module;
    // Stores the Provider without resolving it, so no timer exists until get() is called.
    this.simpleRepeatedTimerProvider = simpleRepeatedTimerProvider;
  }

  @Override
  public SimpleRepeatedTimer get() {
    // The input timer is resolved before the module runs, so the module always receives a real
    // instance.
    return provideMobileDataTimer(module, simpleRepeatedTimerProvider.get());
  }

  /**
   * Builds a new factory around the given module and Provider.
   */
  public static UtilitiesModule_ProvideMobileDataTimerFactory create(UtilitiesModule module, Provider<SimpleRepeatedTimer> simpleRepeatedTimerProvider) {
    return new UtilitiesModule_ProvideMobileDataTimerFactory(module, simpleRepeatedTimerProvider);
  }

  /**
   * Returns the module's timer, not necessarily the argument, after checking that it is not null;
   * a null result throws a NullPointerException.
   */
  public static SimpleRepeatedTimer provideMobileDataTimer(UtilitiesModule instance, SimpleRepeatedTimer simpleRepeatedTimer) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileDataTimer(simpleRepeatedTimer));
  }
}

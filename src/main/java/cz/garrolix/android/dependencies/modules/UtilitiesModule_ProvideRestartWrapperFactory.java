/*
 * Dagger factory for the RestartWrapper binding: get() pulls a RestartWrapperImpl from the
 * injected provider and hands it to the module's provideRestartWrapper, whose result becomes the
 * binding. The static create and provideRestartWrapper let a component build the factory or run
 * the provision without an instance.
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

public final class UtilitiesModule_ProvideRestartWrapperFactory implements Factory<RestartWrapper> {
  private final UtilitiesModule module;
  private final Provider<RestartWrapperImpl> restartWrapperImplProvider;

  public UtilitiesModule_ProvideRestartWrapperFactory(UtilitiesModule module, Provider<RestartWrapperImpl> restartWrapperImplProvider) {
    this.module = module;
    this.restartWrapperImplProvider = restartWrapperImplProvider;
  }

  @Override
  public RestartWrapper get() {
    // The implementation is fetched on every call, so whether it is shared depends on the
    // provider's scope, not on this factory.
    return provideRestartWrapper(module, restartWrapperImplProvider.get());
  }

  public static UtilitiesModule_ProvideRestartWrapperFactory create(UtilitiesModule module, Provider<RestartWrapperImpl> restartWrapperImplProvider) {
    return new UtilitiesModule_ProvideRestartWrapperFactory(module, restartWrapperImplProvider);
  }

  public static RestartWrapper provideRestartWrapper(UtilitiesModule instance, RestartWrapperImpl restartWrapperImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRestartWrapper(restartWrapperImpl));
  }
}

/*
 * Dagger factory that supplies the optional signing function by calling the module's
 * provideSignDataWithFunction on each get(), with no input besides the module. The static create
 * and provideSignDataWithFunction let a component build the factory or run the provision directly.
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

public final class UtilitiesModule_ProvideSignDataWithFunctionFactory implements Factory<Optional<SignDataWithFunction>> {
  private final UtilitiesModule module;

  public UtilitiesModule_ProvideSignDataWithFunctionFactory(UtilitiesModule module) {
    this.module = module;
  }

  @Override
  public Optional<SignDataWithFunction> get() {
    // A new call into the module happens on every get(); nothing is cached here.
    return provideSignDataWithFunction(module);
  }

  public static UtilitiesModule_ProvideSignDataWithFunctionFactory create(UtilitiesModule module) {
    return new UtilitiesModule_ProvideSignDataWithFunctionFactory(module);
  }

  public static Optional<SignDataWithFunction> provideSignDataWithFunction(UtilitiesModule instance) {
    // A null from the module throws here instead of reaching the graph, so an absent function must
    // come back as an empty Optional.
    return Preconditions.checkNotNullFromProvides(instance.provideSignDataWithFunction());
  }
}

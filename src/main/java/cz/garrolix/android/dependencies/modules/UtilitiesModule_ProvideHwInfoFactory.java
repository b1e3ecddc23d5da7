/*
 * Supplies HwInfo by giving an ActivityManager and an AndroidVersionUtil to
 * UtilitiesModule.provideHwInfo. Both are resolved on each get(), the ActivityManager first, and
 * then the module builds the HwInfo from them. A null result is refused. Since the factory stores
 * nothing, every get() asks the module for HwInfo again, unless the binding is scoped.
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

public final class UtilitiesModule_ProvideHwInfoFactory implements Factory<HwInfo> {
  /**
   * The module whose provideHwInfo combines the two system-facing inputs.
   */
  private final UtilitiesModule module;
  /**
   * Resolved first on every get(); if it throws, the version utility is never requested.
   */
  private final Provider<ActivityManager> activityManagerProvider;
  /**
   * Resolved after the ActivityManager on every get().
   */
  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  public UtilitiesModule_ProvideHwInfoFactory(UtilitiesModule module, Provider<ActivityManager> activityManagerProvider, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
  }

  @Override
  public HwInfo get() {
    // Arguments are evaluated from left to right, so the ActivityManager, then the
    // AndroidVersionUtil, then the module call.
    return provideHwInfo(module, activityManagerProvider.get(), androidVersionUtilProvider.get());
  }

  /**
   * Equivalent to the constructor; the Providers are stored, not resolved.
   */
  public static UtilitiesModule_ProvideHwInfoFactory create(UtilitiesModule module, Provider<ActivityManager> activityManagerProvider, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    return new UtilitiesModule_ProvideHwInfoFactory(module, activityManagerProvider, androidVersionUtilProvider);
  }

  /**
   * Usable with values the caller already holds; a null HwInfo from the module becomes a
   * NullPointerException.
   */
  public static HwInfo provideHwInfo(UtilitiesModule instance, ActivityManager activityManager, AndroidVersionUtil androidVersionUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideHwInfo(activityManager, androidVersionUtil));
  }
}

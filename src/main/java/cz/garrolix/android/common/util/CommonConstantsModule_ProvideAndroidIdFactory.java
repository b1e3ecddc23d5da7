/*
 * Produces the Android ID String by passing a SecureSettingsUtil from its provider into
 * CommonConstantsModule.provideAndroidId. Unlike the other module factories, the input here is not
 * a Context. get() and the static provideAndroidId share one path, which includes the null check.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonConstantsModule_ProvideAndroidIdFactory implements Factory<String> {
  private final CommonConstantsModule module;

  private final Provider<SecureSettingsUtil> secureSettingsUtilProvider;

  public CommonConstantsModule_ProvideAndroidIdFactory(CommonConstantsModule module,
      Provider<SecureSettingsUtil> secureSettingsUtilProvider) {
    this.module = module;
    this.secureSettingsUtilProvider = secureSettingsUtilProvider;
  }

  @Override
  public String get() {
    // SecureSettingsUtil is resolved on every call, and the module computes the ID again each
    // time.
    return provideAndroidId(module, secureSettingsUtilProvider.get());
  }

  public static CommonConstantsModule_ProvideAndroidIdFactory create(CommonConstantsModule module,
      Provider<SecureSettingsUtil> secureSettingsUtilProvider) {
    return new CommonConstantsModule_ProvideAndroidIdFactory(module, secureSettingsUtilProvider);
  }

  public static String provideAndroidId(CommonConstantsModule instance,
      SecureSettingsUtil secureSettingsUtil) {
    // If the module returns null, NullPointerException is thrown here rather than an empty ID
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidId(secureSettingsUtil));
  }
}

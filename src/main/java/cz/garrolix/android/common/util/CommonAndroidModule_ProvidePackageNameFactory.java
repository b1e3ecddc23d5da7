/*
 * Yields a package name String by asking CommonAndroidModule.providePackageName with a Context
 * from its provider. The value is computed again on each get(), and a null from the module is
 * turned into a NullPointerException instead of being injected.
 */
package cz.garrolix.android.common.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvidePackageNameFactory implements Factory<String> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvidePackageNameFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Returns a plain String; the factory adds no caching or formatting.
    return providePackageName(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvidePackageNameFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvidePackageNameFactory(module, contextProvider);
  }

  public static String providePackageName(CommonAndroidModule instance, Context context) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePackageName(context));
  }
}

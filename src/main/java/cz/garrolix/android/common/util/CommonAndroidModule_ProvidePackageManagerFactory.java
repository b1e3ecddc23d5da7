/*
 * Produces a PackageManager by feeding a Context from the injected provider into
 * CommonAndroidModule.providePackageManager. get() and the static providePackageManager share the
 * same body, so a null answer from the module is rejected on either route.
 */
package cz.garrolix.android.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvidePackageManagerFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // Each call pulls the Context afresh. The factory keeps no result between calls.
    return providePackageManager(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvidePackageManagerFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(CommonAndroidModule instance, Context context) {
    // This method exposes the module call plus its null check for callers that already hold a
    // Context.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}

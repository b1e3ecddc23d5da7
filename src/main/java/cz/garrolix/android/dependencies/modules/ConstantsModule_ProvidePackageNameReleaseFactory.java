/*
 * Supplies the release package name String by passing a Context to
 * ConstantsModule.providePackageNameRelease. Each get() pulls the Context from its Provider first
 * and then calls the module. The Context binding must therefore be resolvable whenever this value
 * is requested.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstantsModule_ProvidePackageNameReleaseFactory implements Factory<String> {
  private final ConstantsModule module;

  private final Provider<Context> contextProvider;

  public ConstantsModule_ProvidePackageNameReleaseFactory(ConstantsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePackageNameRelease(module, contextProvider.get());
  }

  public static ConstantsModule_ProvidePackageNameReleaseFactory create(ConstantsModule module,
      Provider<Context> contextProvider) {
    return new ConstantsModule_ProvidePackageNameReleaseFactory(module, contextProvider);
  }

  public static String providePackageNameRelease(ConstantsModule instance, Context context) {
    // A null name from the module is turned into NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.providePackageNameRelease(context));
  }
}

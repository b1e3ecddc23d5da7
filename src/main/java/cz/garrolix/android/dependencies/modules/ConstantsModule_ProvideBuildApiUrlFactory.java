/*
 * Supplies the build API URL String from ConstantsModule.provideBuildApiUrl, calling the module on
 * each get() with no caching in this class.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstantsModule_ProvideBuildApiUrlFactory implements Factory<String> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideBuildApiUrlFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBuildApiUrl(module);
  }

  public static ConstantsModule_ProvideBuildApiUrlFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideBuildApiUrlFactory(module);
  }

  public static String provideBuildApiUrl(ConstantsModule instance) {
    // A null URL throws NullPointerException; the string's format is not checked here.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildApiUrl());
  }
}

/*
 * Supplies the build API unit String by calling ConstantsModule.provideBuildApiUnit whenever get()
 * runs; the static method performs the same provision without constructing a factory.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstantsModule_ProvideBuildApiUnitFactory implements Factory<String> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideBuildApiUnitFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBuildApiUnit(module);
  }

  public static ConstantsModule_ProvideBuildApiUnitFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideBuildApiUnitFactory(module);
  }

  public static String provideBuildApiUnit(ConstantsModule instance) {
    // Only a null result is rejected, via NullPointerException; any non-null string is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildApiUnit());
  }
}

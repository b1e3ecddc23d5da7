/*
 * Supplies the EPG extended range Integer from ConstantsModule.provideEpgExtendedRangeY, computed
 * again on each get() with no stored copy.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvideEpgExtendedRangeYFactory implements Factory<Integer> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideEpgExtendedRangeYFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideEpgExtendedRangeY(module);
  }

  public static ConstantsModule_ProvideEpgExtendedRangeYFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideEpgExtendedRangeYFactory(module);
  }

  /**
   * The int is returned as-is and boxed by get(); the factory applies no range or sign check.
   */
  public static int provideEpgExtendedRangeY(ConstantsModule instance) {
    return instance.provideEpgExtendedRangeY();
  }
}

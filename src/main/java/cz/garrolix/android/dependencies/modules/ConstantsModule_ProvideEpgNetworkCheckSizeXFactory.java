/*
 * Supplies the EPG network check size Integer by delegating to
 * ConstantsModule.provideEpgNetworkCheckSizeX each time get() runs.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvideEpgNetworkCheckSizeXFactory implements Factory<Integer> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideEpgNetworkCheckSizeXFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideEpgNetworkCheckSizeX(module);
  }

  public static ConstantsModule_ProvideEpgNetworkCheckSizeXFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideEpgNetworkCheckSizeXFactory(module);
  }

  /**
   * Returns the module's primitive int unchanged and get() boxes it, so no null case exists; no
   * limit is enforced here.
   */
  public static int provideEpgNetworkCheckSizeX(ConstantsModule instance) {
    return instance.provideEpgNetworkCheckSizeX();
  }
}

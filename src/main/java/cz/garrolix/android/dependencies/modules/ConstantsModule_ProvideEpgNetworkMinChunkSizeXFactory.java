/*
 * Supplies the minimum EPG network chunk size as an Integer, taken from
 * ConstantsModule.provideEpgNetworkMinChunkSizeX on every get() call.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvideEpgNetworkMinChunkSizeXFactory implements Factory<Integer> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideEpgNetworkMinChunkSizeXFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideEpgNetworkMinChunkSizeX(module);
  }

  public static ConstantsModule_ProvideEpgNetworkMinChunkSizeXFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideEpgNetworkMinChunkSizeXFactory(module);
  }

  /**
   * The factory does not compare this minimum with the other EPG sizes; it only boxes the module's
   * int via get().
   */
  public static int provideEpgNetworkMinChunkSizeX(ConstantsModule instance) {
    return instance.provideEpgNetworkMinChunkSizeX();
  }
}

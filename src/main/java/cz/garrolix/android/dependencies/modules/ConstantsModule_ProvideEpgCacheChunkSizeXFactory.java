/*
 * Supplies the EPG cache chunk size Integer by calling ConstantsModule.provideEpgCacheChunkSizeX
 * on every get().
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvideEpgCacheChunkSizeXFactory implements Factory<Integer> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideEpgCacheChunkSizeXFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideEpgCacheChunkSizeX(module);
  }

  public static ConstantsModule_ProvideEpgCacheChunkSizeXFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideEpgCacheChunkSizeXFactory(module);
  }

  /**
   * The primitive int is autoboxed in get(). There is no bounds check here, so a zero or negative
   * size would pass through.
   */
  public static int provideEpgCacheChunkSizeX(ConstantsModule instance) {
    return instance.provideEpgCacheChunkSizeX();
  }
}

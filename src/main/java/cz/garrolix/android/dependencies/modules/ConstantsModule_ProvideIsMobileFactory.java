/*
 * Supplies the is-mobile Boolean from ConstantsModule.provideIsMobile, calling the module again
 * for each get().
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvideIsMobileFactory implements Factory<Boolean> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideIsMobileFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsMobile(module);
  }

  public static ConstantsModule_ProvideIsMobileFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideIsMobileFactory(module);
  }

  /**
   * The module returns a primitive boolean, boxed in get(), so the binding is never null.
   */
  public static boolean provideIsMobile(ConstantsModule instance) {
    return instance.provideIsMobile();
  }
}

/*
 * Supplies the Boolean that says whether animations are disabled by default, taken from
 * ConstantsModule.provideDisableAnimationsByDefault each time get() is called.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvideDisableAnimationsByDefaultFactory implements Factory<Boolean> {
  private final ConstantsModule module;

  public ConstantsModule_ProvideDisableAnimationsByDefaultFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDisableAnimationsByDefault(module);
  }

  public static ConstantsModule_ProvideDisableAnimationsByDefaultFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvideDisableAnimationsByDefaultFactory(module);
  }

  /**
   * The module's primitive boolean is boxed by get(), so the bound value is always non-null.
   */
  public static boolean provideDisableAnimationsByDefault(ConstantsModule instance) {
    return instance.provideDisableAnimationsByDefault();
  }
}

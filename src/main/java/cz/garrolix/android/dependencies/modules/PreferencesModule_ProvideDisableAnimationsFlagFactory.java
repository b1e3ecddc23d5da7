/*
 * Exposes PreferencesModule.provideDisableAnimationsFlag as a Factory of Boolean. The module needs
 * no other dependency.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideDisableAnimationsFlagFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideDisableAnimationsFlagFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDisableAnimationsFlag(module);
  }

  public static PreferencesModule_ProvideDisableAnimationsFlagFactory create(
      PreferencesModule module) {
    return new PreferencesModule_ProvideDisableAnimationsFlagFactory(module);
  }

  public static boolean provideDisableAnimationsFlag(PreferencesModule instance) {
    // The module's result comes back as a primitive boolean, which get boxes, so the Boolean
    // values this factory provides are never null.
    return instance.provideDisableAnimationsFlag();
  }
}

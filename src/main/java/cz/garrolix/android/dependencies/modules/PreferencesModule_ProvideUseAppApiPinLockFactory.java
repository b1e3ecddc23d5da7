/*
 * Exposes PreferencesModule.provideUseAppApiPinLock as a Factory of Boolean, needing only the
 * module.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideUseAppApiPinLockFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideUseAppApiPinLockFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideUseAppApiPinLock(module);
  }

  public static PreferencesModule_ProvideUseAppApiPinLockFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideUseAppApiPinLockFactory(module);
  }

  public static boolean provideUseAppApiPinLock(PreferencesModule instance) {
    // The primitive boolean result is boxed by get, so the factory never returns null.
    return instance.provideUseAppApiPinLock();
  }
}

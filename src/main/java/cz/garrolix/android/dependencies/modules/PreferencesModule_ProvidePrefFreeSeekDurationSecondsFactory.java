/*
 * Exposes the Integer from PreferencesModule.providePrefFreeSeekDurationSeconds through Factory,
 * with the module as its only input.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvidePrefFreeSeekDurationSecondsFactory implements Factory<Integer> {
  private final PreferencesModule module;

  public PreferencesModule_ProvidePrefFreeSeekDurationSecondsFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providePrefFreeSeekDurationSeconds(module);
  }

  public static PreferencesModule_ProvidePrefFreeSeekDurationSecondsFactory create(
      PreferencesModule module) {
    return new PreferencesModule_ProvidePrefFreeSeekDurationSecondsFactory(module);
  }

  public static Integer providePrefFreeSeekDurationSeconds(PreferencesModule instance) {
    // Returned as an Integer without a null check, so a null from the module reaches the caller,
    // and unboxing it there would throw NullPointerException.
    return instance.providePrefFreeSeekDurationSeconds();
  }
}

/*
 * Wraps PreferencesModule.provideCustomAdDefinitionSkippableCount as a Factory of Integer. The
 * module is its only input, and it is asked again on each get call.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideCustomAdDefinitionSkippableCountFactory implements Factory<Integer> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideCustomAdDefinitionSkippableCountFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideCustomAdDefinitionSkippableCount(module);
  }

  public static PreferencesModule_ProvideCustomAdDefinitionSkippableCountFactory create(
      PreferencesModule module) {
    return new PreferencesModule_ProvideCustomAdDefinitionSkippableCountFactory(module);
  }

  public static Integer provideCustomAdDefinitionSkippableCount(PreferencesModule instance) {
    // The Integer goes back without a null check, so a null from the module reaches whoever
    // unboxes it.
    return instance.provideCustomAdDefinitionSkippableCount();
  }
}

/*
 * Wraps PreferencesModule.provideCustomAdDefinitionNonSkippableCount as a Factory of Integer. Each
 * get call asks the module again instead of keeping the first result.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideCustomAdDefinitionNonSkippableCountFactory implements Factory<Integer> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideCustomAdDefinitionNonSkippableCountFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideCustomAdDefinitionNonSkippableCount(module);
  }

  public static PreferencesModule_ProvideCustomAdDefinitionNonSkippableCountFactory create(
      PreferencesModule module) {
    return new PreferencesModule_ProvideCustomAdDefinitionNonSkippableCountFactory(module);
  }

  public static Integer provideCustomAdDefinitionNonSkippableCount(PreferencesModule instance) {
    // The Integer is returned as is, without the checkNotNullFromProvides guard that other
    // factories in this package use, so a null passes through.
    return instance.provideCustomAdDefinitionNonSkippableCount();
  }
}

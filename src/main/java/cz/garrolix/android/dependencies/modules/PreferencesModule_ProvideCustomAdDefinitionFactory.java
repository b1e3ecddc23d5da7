/*
 * Exposes the String from PreferencesModule.provideCustomAdDefinition through the Factory
 * interface. get delegates to the static method, which calls the module with no other inputs.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideCustomAdDefinitionFactory implements Factory<String> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideCustomAdDefinitionFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCustomAdDefinition(module);
  }

  public static PreferencesModule_ProvideCustomAdDefinitionFactory create(PreferencesModule module) {
    return new PreferencesModule_ProvideCustomAdDefinitionFactory(module);
  }

  public static String provideCustomAdDefinition(PreferencesModule instance) {
    // No null check is made here, so a null from the module reaches the caller unchanged.
    return instance.provideCustomAdDefinition();
  }
}

/*
 * Produces a Boolean by passing the Preferences instance from its provider to
 * PreferencesModule.provideDebugCollectorSendImmediately. get fetches Preferences from the
 * provider on each call, and the static method returns a primitive boolean that get then boxes.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.repository.preferences.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDebugCollectorSendImmediatelyFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideDebugCollectorSendImmediatelyFactory(PreferencesModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Boolean get() {
    return provideDebugCollectorSendImmediately(module, preferencesProvider.get());
  }

  public static PreferencesModule_ProvideDebugCollectorSendImmediatelyFactory create(
      PreferencesModule module, Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideDebugCollectorSendImmediatelyFactory(module, preferencesProvider);
  }

  /**
   * Can be called directly with a Preferences already in hand, bypassing the provider. Its
   * primitive boolean return type means the result can never be null.
   */
  public static boolean provideDebugCollectorSendImmediately(PreferencesModule instance,
      Preferences preferences) {
    return instance.provideDebugCollectorSendImmediately(preferences);
  }
}

/*
 * Reports the Boolean that PreferencesModule.provideIsChromecastActive computes from the
 * ChromecastHandler its provider supplies. get resolves the handler and calls the module on every
 * call, so nothing in this class caches the answer.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.ChromecastHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_ProvideIsChromecastActiveFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<ChromecastHandler> chromecastHandlerProvider;

  public PreferencesModule_ProvideIsChromecastActiveFactory(PreferencesModule module,
      Provider<ChromecastHandler> chromecastHandlerProvider) {
    this.module = module;
    this.chromecastHandlerProvider = chromecastHandlerProvider;
  }

  @Override
  public Boolean get() {
    return provideIsChromecastActive(module, chromecastHandlerProvider.get());
  }

  public static PreferencesModule_ProvideIsChromecastActiveFactory create(PreferencesModule module,
      Provider<ChromecastHandler> chromecastHandlerProvider) {
    return new PreferencesModule_ProvideIsChromecastActiveFactory(module, chromecastHandlerProvider);
  }

  /**
   * Takes the handler directly, so it can be used without a provider. The primitive boolean result
   * cannot be null.
   */
  public static boolean provideIsChromecastActive(PreferencesModule instance,
      ChromecastHandler chromecastHandler) {
    return instance.provideIsChromecastActive(chromecastHandler);
  }
}

/*
 * Exposes PreferencesModule.provideHighlightNonSkippableAds as a Factory of Boolean, with the
 * module as its only input.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class PreferencesModule_ProvideHighlightNonSkippableAdsFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  public PreferencesModule_ProvideHighlightNonSkippableAdsFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideHighlightNonSkippableAds(module);
  }

  public static PreferencesModule_ProvideHighlightNonSkippableAdsFactory create(
      PreferencesModule module) {
    return new PreferencesModule_ProvideHighlightNonSkippableAdsFactory(module);
  }

  public static boolean provideHighlightNonSkippableAds(PreferencesModule instance) {
    // The module's answer comes back as a primitive boolean and is boxed by get, so the factory
    // cannot return null.
    return instance.provideHighlightNonSkippableAds();
  }
}

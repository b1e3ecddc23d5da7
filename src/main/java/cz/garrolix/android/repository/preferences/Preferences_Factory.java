/*
 * Builds Preferences objects from the SharedPreferences store, three boolean settings and three
 * string settings, each read from its own provider. get resolves all seven providers on every call
 * and passes the values to newInstance, which calls the Preferences constructor with the arguments
 * in that order.
 */
package cz.garrolix.android.repository.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * This provider and the other two Boolean providers are unboxed to boolean in get, so a null
   * from any of them throws NullPointerException.
   */
  private final Provider<Boolean> isMobileProvider;

  private final Provider<Boolean> prefPipDefaultProvider;

  /**
   * The String values are not checked and reach the Preferences constructor as they are, including
   * null.
   */
  private final Provider<String> prefScreenOrientationDefaultProvider;

  private final Provider<Boolean> prefDisableAnimationsByDefaultProvider;
  private final Provider<String> buildApiUnitProvider;
  private final Provider<String> buildApiUrlProvider;
  public Preferences_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Boolean> isMobileProvider,
      Provider<Boolean> prefPipDefaultProvider,
      Provider<String> prefScreenOrientationDefaultProvider,
      Provider<Boolean> prefDisableAnimationsByDefaultProvider,
      Provider<String> buildApiUnitProvider, Provider<String> buildApiUrlProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.isMobileProvider = isMobileProvider;
    this.prefPipDefaultProvider = prefPipDefaultProvider;
    this.prefScreenOrientationDefaultProvider = prefScreenOrientationDefaultProvider;
    this.prefDisableAnimationsByDefaultProvider = prefDisableAnimationsByDefaultProvider;
    this.buildApiUnitProvider = buildApiUnitProvider;
    this.buildApiUrlProvider = buildApiUrlProvider;
  }

  /**
   * Returns a new Preferences on every call, so two calls can see different values if the
   * providers change.
   */
  @Override
  public Preferences get() {
    return newInstance(sharedPreferencesProvider.get(), isMobileProvider.get(), prefPipDefaultProvider.get(), prefScreenOrientationDefaultProvider.get(), prefDisableAnimationsByDefaultProvider.get(), buildApiUnitProvider.get(), buildApiUrlProvider.get());
  }

  /**
   * Same as the constructor.
   */
  public static Preferences_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Boolean> isMobileProvider,
      Provider<Boolean> prefPipDefaultProvider,
      Provider<String> prefScreenOrientationDefaultProvider,
      Provider<Boolean> prefDisableAnimationsByDefaultProvider,
      Provider<String> buildApiUnitProvider, Provider<String> buildApiUrlProvider) {
    return new Preferences_Factory(sharedPreferencesProvider, isMobileProvider, prefPipDefaultProvider, prefScreenOrientationDefaultProvider, prefDisableAnimationsByDefaultProvider, buildApiUnitProvider, buildApiUrlProvider);
  }

  /**
   * Three booleans and three Strings are positional, so a swap among isMobile, prefPipDefault and
   * prefDisableAnimationsByDefault, or among the Strings, still compiles but mixes up the
   * settings.
   */
  public static Preferences newInstance(SharedPreferences sharedPreferences, boolean isMobile,
      boolean prefPipDefault, String prefScreenOrientationDefault,
      boolean prefDisableAnimationsByDefault, String buildApiUnit, String buildApiUrl) {
    return new Preferences(sharedPreferences, isMobile, prefPipDefault, prefScreenOrientationDefault, prefDisableAnimationsByDefault, buildApiUnit, buildApiUrl);
  }
}

/*
 * Supplies the OAuthViewModel key string from KeyModule.provide through one shared factory
 * instance, which create returns.
 */
package cz.garrolix.android.screens.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(OAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single instance the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final OAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

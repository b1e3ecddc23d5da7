/*
 * Supplies the LoginActivityViewModel key string as a Dagger Factory through one shared, stateless
 * instance.
 */
package cz.garrolix.android.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(LoginActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the instance lazily, on first use of create.
   */
  private static final class InstanceHolder {
    private static final LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the BaseLoginViewModel key string as a Dagger Factory. Both get and the static provide
 * call KeyModule.provide and pass the result through checkNotNullFromProvides, which rejects null.
 * create returns one shared instance.
 */
package cz.garrolix.android.screens.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BaseLoginViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is built through class initialisation the first time create reads this holder,
  // and only once.
  private static final class InstanceHolder {
    private static final BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the LocalEpgViewModel key string as a Dagger Factory. Both get and the static provide
 * call KeyModule.provide and pass the result through checkNotNullFromProvides, which rejects null.
 * create returns one shared instance.
 */
package cz.garrolix.android.screens.local_epg;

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
public final class LocalEpgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalEpgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocalEpgViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is built through class initialisation the first time create reads this holder,
  // and only once.
  private static final class InstanceHolder {
    private static final LocalEpgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalEpgViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

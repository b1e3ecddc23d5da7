/*
 * Exposes KeyModule.provide as a Factory of String, backed by one shared instance.
 */
package cz.garrolix.android.screens.epg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EpgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(EpgViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the singleton until create is first called.
     */
    private static final EpgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpgViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

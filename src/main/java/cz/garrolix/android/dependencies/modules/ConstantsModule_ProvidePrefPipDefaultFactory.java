/*
 * Supplies the PrefPip default as a Boolean by calling ConstantsModule.providePrefPipDefault each
 * time get() is invoked.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConstantsModule_ProvidePrefPipDefaultFactory implements Factory<Boolean> {
  private final ConstantsModule module;

  public ConstantsModule_ProvidePrefPipDefaultFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providePrefPipDefault(module);
  }

  public static ConstantsModule_ProvidePrefPipDefaultFactory create(ConstantsModule module) {
    return new ConstantsModule_ProvidePrefPipDefaultFactory(module);
  }

  /**
   * The module yields a primitive boolean, which get() autoboxes, so there is no null path.
   */
  public static boolean providePrefPipDefault(ConstantsModule instance) {
    return instance.providePrefPipDefault();
  }
}

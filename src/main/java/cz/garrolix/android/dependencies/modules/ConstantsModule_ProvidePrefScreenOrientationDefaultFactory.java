/*
 * Supplies the default screen orientation preference as a String from
 * ConstantsModule.providePrefScreenOrientationDefault, invoking the module on each get() and
 * through the static helper.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstantsModule_ProvidePrefScreenOrientationDefaultFactory implements Factory<String> {
  private final ConstantsModule module;

  public ConstantsModule_ProvidePrefScreenOrientationDefaultFactory(ConstantsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePrefScreenOrientationDefault(module);
  }

  public static ConstantsModule_ProvidePrefScreenOrientationDefaultFactory create(
      ConstantsModule module) {
    return new ConstantsModule_ProvidePrefScreenOrientationDefaultFactory(module);
  }

  public static String providePrefScreenOrientationDefault(ConstantsModule instance) {
    // Null from the module throws NullPointerException. The string's content is not checked
    // against any set of orientations here.
    return Preconditions.checkNotNullFromProvides(instance.providePrefScreenOrientationDefault());
  }
}

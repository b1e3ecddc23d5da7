/*
 * Supplies a String for the account type by passing the resolved Resources to
 * ResourcesModule.provideAccountType. Resources are looked up on each get(), the module produces
 * the String, and a null result raises a NullPointerException.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import javax.inject.Singleton;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesModule_ProvideAccountTypeFactory implements Factory<String> {
  private final ResourcesModule module;
  /**
   * Resolved on each get(), never at construction.
   */
  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideAccountTypeFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideAccountType(module, resourcesProvider.get());
  }

  /**
   * Builds a new factory, just as the constructor does.
   */
  public static ResourcesModule_ProvideAccountTypeFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideAccountTypeFactory(module, resourcesProvider);
  }

  /**
   * Accepts Resources the caller already holds; the module's String is returned only if it is not
   * null.
   */
  public static String provideAccountType(ResourcesModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountType(resources));
  }
}

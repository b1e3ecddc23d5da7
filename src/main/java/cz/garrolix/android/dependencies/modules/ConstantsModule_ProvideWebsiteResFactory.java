/*
 * Supplies the website String by handing an application Context to
 * ConstantsModule.provideWebsiteRes. On every get() the Context comes from appContextProvider and
 * the module is called again, and nothing is cached between calls.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstantsModule_ProvideWebsiteResFactory implements Factory<String> {
  private final ConstantsModule module;

  private final Provider<Context> appContextProvider;

  public ConstantsModule_ProvideWebsiteResFactory(ConstantsModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    return provideWebsiteRes(module, appContextProvider.get());
  }

  public static ConstantsModule_ProvideWebsiteResFactory create(ConstantsModule module,
      Provider<Context> appContextProvider) {
    return new ConstantsModule_ProvideWebsiteResFactory(module, appContextProvider);
  }

  public static String provideWebsiteRes(ConstantsModule instance, Context appContext) {
    // A null string from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWebsiteRes(appContext));
  }
}

/*
 * Links Dagger to CommonAndroidModule.provideSharedPreferences. Each get() asks the Context
 * provider for a context, passes it to the module and checks the result. The module and the
 * provider are fixed at construction, and create is the static way a component builds the factory.
 */
package cz.garrolix.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences from CommonAndroidModule (written in the form Dagger gives
 * its module factories; the build runs dagger-compiler on the component only).
 */
public final class CommonAndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvideSharedPreferencesFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvideSharedPreferencesFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(CommonAndroidModule instance,
      Context context) {
    // checkNotNullFromProvides throws when the module returns null, so consumers never receive
    // null preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}

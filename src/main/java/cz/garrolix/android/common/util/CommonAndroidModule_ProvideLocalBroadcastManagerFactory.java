/*
 * Gives the graph a LocalBroadcastManager by calling
 * CommonAndroidModule.provideLocalBroadcastManager with a Context from the injected provider.
 * Building through create only stores the module and provider. The Context is fetched and the
 * module is invoked only when get() runs, and every get() repeats both steps.
 */
package cz.garrolix.android.common.util;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvideLocalBroadcastManagerFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // Whether repeated calls yield the same LocalBroadcastManager is decided by the module, not by
    // this factory.
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvideLocalBroadcastManagerFactory create(
      CommonAndroidModule module, Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(CommonAndroidModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager(context));
  }
}

/*
 * Hands out ActivityManager instances by passing a Context from the injected provider to
 * CommonAndroidModule.provideActivityManager. The static create builds the factory, and get()
 * delegates to the static provideActivityManager, which the graph can also call directly with an
 * explicit module and Context.
 */
package cz.garrolix.android.common.util;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvideActivityManagerFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    // The Context is resolved on every call, so each request triggers a new module lookup.
    return provideActivityManager(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvideActivityManagerFactory create(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvideActivityManagerFactory(module, contextProvider);
  }

  public static ActivityManager provideActivityManager(CommonAndroidModule instance,
      Context context) {
    // A null module result fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityManager(context));
  }
}

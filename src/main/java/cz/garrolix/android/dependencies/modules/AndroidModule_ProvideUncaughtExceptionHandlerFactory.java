/*
 * Supplies the Thread.UncaughtExceptionHandler binding by calling
 * AndroidModule.provideUncaughtExceptionHandler each time get() runs, keeping no result between
 * calls; the static helper makes the same call without a factory instance.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.Thread.UncaughtExceptionHandler;

public final class AndroidModule_ProvideUncaughtExceptionHandlerFactory implements Factory<UncaughtExceptionHandler> {
  private final AndroidModule module;

  public AndroidModule_ProvideUncaughtExceptionHandlerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public UncaughtExceptionHandler get() {
    return provideUncaughtExceptionHandler(module);
  }

  public static AndroidModule_ProvideUncaughtExceptionHandlerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideUncaughtExceptionHandlerFactory(module);
  }

  public static UncaughtExceptionHandler provideUncaughtExceptionHandler(AndroidModule instance) {
    // A null handler from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUncaughtExceptionHandler());
  }
}

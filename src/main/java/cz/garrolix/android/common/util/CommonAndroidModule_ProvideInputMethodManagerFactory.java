/*
 * Yields an InputMethodManager by resolving a Context from its provider and handing it to
 * CommonAndroidModule.provideInputMethodManager. The factory holds only the module and the
 * provider, and get() funnels through the static provideInputMethodManager. A module that answers
 * null is stopped there with a NullPointerException.
 */
package cz.garrolix.android.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final CommonAndroidModule module;

  private final Provider<Context> contextProvider;

  public CommonAndroidModule_ProvideInputMethodManagerFactory(CommonAndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    // The Context is looked up lazily at the moment of the request, not when the factory is built.
    return provideInputMethodManager(module, contextProvider.get());
  }

  public static CommonAndroidModule_ProvideInputMethodManagerFactory create(
      CommonAndroidModule module, Provider<Context> contextProvider) {
    return new CommonAndroidModule_ProvideInputMethodManagerFactory(module, contextProvider);
  }

  public static InputMethodManager provideInputMethodManager(CommonAndroidModule instance,
      Context context) {
    // Both the get() path and any direct static call pass through this null check.
    return Preconditions.checkNotNullFromProvides(instance.provideInputMethodManager(context));
  }
}

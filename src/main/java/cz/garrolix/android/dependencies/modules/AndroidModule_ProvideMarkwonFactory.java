/*
 * Supplies a Markwon instance to dependency injection by passing the Context from
 * appContextProvider to AndroidModule. get resolves that context each time and delegates to the
 * static provideMarkwon, which direct callers may also use.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class AndroidModule_ProvideMarkwonFactory implements Factory<Markwon> {
  private final AndroidModule module;

  private final Provider<Context> appContextProvider;

  public AndroidModule_ProvideMarkwonFactory(AndroidModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Markwon get() {
    // Each get resolves the context again and asks the module for a Markwon instance; none is kept
    // here.
    return provideMarkwon(module, appContextProvider.get());
  }

  public static AndroidModule_ProvideMarkwonFactory create(AndroidModule module,
      Provider<Context> appContextProvider) {
    return new AndroidModule_ProvideMarkwonFactory(module, appContextProvider);
  }

  public static Markwon provideMarkwon(AndroidModule instance, Context appContext) {
    // A null from the module becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkwon(appContext));
  }
}

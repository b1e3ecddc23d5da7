/*
 * Supplies a LayoutInflater built by AndroidModule from the Context that contextProvider returns.
 * get resolves the context per call and goes through the static provideLayoutInflater, which
 * checks the result for null.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideLayoutInflaterFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LayoutInflater get() {
    // The context is looked up on every call, so the factory itself keeps no inflater.
    return provideLayoutInflater(module, contextProvider.get());
  }

  public static AndroidModule_ProvideLayoutInflaterFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideLayoutInflaterFactory(module, contextProvider);
  }

  public static LayoutInflater provideLayoutInflater(AndroidModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so
    // injection never receives a null inflater.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater(context));
  }
}

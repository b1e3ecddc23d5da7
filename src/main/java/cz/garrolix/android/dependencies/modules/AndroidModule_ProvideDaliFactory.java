/*
 * Supplies a Dali instance to dependency injection by handing the Context from contextProvider to
 * AndroidModule. get resolves the context on each call and forwards it to the static provideDali,
 * which can also be called directly.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import at.favre.lib.dali.Dali;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDaliFactory implements Factory<Dali> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideDaliFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Dali get() {
    // Nothing is stored between calls; each get resolves the context and asks the module again.
    return provideDali(module, contextProvider.get());
  }

  public static AndroidModule_ProvideDaliFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideDaliFactory(module, contextProvider);
  }

  public static Dali provideDali(AndroidModule instance, Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDali(context));
  }
}

/*
 * Supplies a CastContext to dependency injection by passing the Context from contextProvider to
 * AndroidModule. get resolves the context per call and delegates to the static provideCastContext.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideCastContextFactory implements Factory<CastContext> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideCastContextFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    // Each get repeats both the context lookup and the module call.
    return provideCastContext(module, contextProvider.get());
  }

  public static AndroidModule_ProvideCastContextFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideCastContextFactory(module, contextProvider);
  }

  public static CastContext provideCastContext(AndroidModule instance, Context context) {
    // No checkNotNullFromProvides wraps this call, so whatever the module returns, null included,
    // goes straight to the caller.
    return instance.provideCastContext(context);
  }
}

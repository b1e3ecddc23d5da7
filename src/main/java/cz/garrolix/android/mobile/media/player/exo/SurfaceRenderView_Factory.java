/*
 * Dagger factory that builds a SurfaceRenderView by taking a Context and a MeasureHelper from its
 * providers on each get() call. Each view gets whatever instances those providers return at that
 * moment. create() wraps the providers, and newInstance() calls the injected constructor directly
 * for callers that already hold both values.
 */
package cz.garrolix.android.mobile.media.player.exo;

import android.content.Context;

import cz.garrolix.android.mobile.media.player.MeasureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurfaceRenderView_Factory implements Factory<SurfaceRenderView> {
  private final Provider<Context> contextProvider;

  private final Provider<MeasureHelper> measureHelperProvider;

  public SurfaceRenderView_Factory(Provider<Context> contextProvider,
      Provider<MeasureHelper> measureHelperProvider) {
    this.contextProvider = contextProvider;
    this.measureHelperProvider = measureHelperProvider;
  }

  @Override
  public SurfaceRenderView get() {
    return newInstance(contextProvider.get(), measureHelperProvider.get());
  }

  public static SurfaceRenderView_Factory create(Provider<Context> contextProvider,
      Provider<MeasureHelper> measureHelperProvider) {
    return new SurfaceRenderView_Factory(contextProvider, measureHelperProvider);
  }

  public static SurfaceRenderView newInstance(Context context, MeasureHelper helper) {
    return new SurfaceRenderView(context, helper);
  }
}

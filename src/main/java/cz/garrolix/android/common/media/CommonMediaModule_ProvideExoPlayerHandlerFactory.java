/*
 * Supplies an android.os.Handler binding by calling CommonMediaModule.provideExoPlayerHandler.
 * get() asks the module each time, and the static helper rejects a null result with
 * NullPointerException.
 */
package cz.garrolix.android.common.media;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Handler from this factory is what the bandwidth-meter provision receives when the graph
 * wires its Provider<Handler> here.
 */
public final class CommonMediaModule_ProvideExoPlayerHandlerFactory implements Factory<Handler> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideExoPlayerHandlerFactory(CommonMediaModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideExoPlayerHandler(module);
  }

  public static CommonMediaModule_ProvideExoPlayerHandlerFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideExoPlayerHandlerFactory(module);
  }

  public static Handler provideExoPlayerHandler(CommonMediaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayerHandler());
  }
}

/*
 * Supplies a media3 DefaultBandwidthMeter to Dagger by calling
 * CommonMediaModule.provideDefaultBandwidthMeter with a Handler and a Context. get() resolves the
 * handler provider first, then the context provider, and passes both with the module to the static
 * helper. The factory caches nothing.
 */
package cz.garrolix.android.common.media;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideDefaultBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  private final CommonMediaModule module;

  /**
   * Resolved on each get(), so whether the handler is fresh or shared depends on its binding.
   */
  private final Provider<Handler> exoPlayerHandlerProvider;

  private final Provider<Context> contextProvider;

  public CommonMediaModule_ProvideDefaultBandwidthMeterFactory(CommonMediaModule module,
      Provider<Handler> exoPlayerHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return provideDefaultBandwidthMeter(module, exoPlayerHandlerProvider.get(), contextProvider.get());
  }

  public static CommonMediaModule_ProvideDefaultBandwidthMeterFactory create(
      CommonMediaModule module, Provider<Handler> exoPlayerHandlerProvider,
      Provider<Context> contextProvider) {
    return new CommonMediaModule_ProvideDefaultBandwidthMeterFactory(module, exoPlayerHandlerProvider, contextProvider);
  }

  public static DefaultBandwidthMeter provideDefaultBandwidthMeter(CommonMediaModule instance,
      Handler exoPlayerHandler, Context context) {
    // A null meter from the module raises NullPointerException here rather than reaching code that
    // depends on the meter, such as the HTTP data source provision.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultBandwidthMeter(exoPlayerHandler, context));
  }
}

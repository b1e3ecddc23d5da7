/*
 * Wraps a SurfaceRenderView into a SurfaceRenderViewProvider through
 * PlayerModule.provideSurfaceRenderViewProvider. Each get() first resolves a SurfaceRenderView
 * from its Provider, then hands it to the module, and finally checks that the result is not null.
 * Because the view is resolved on every call, each SurfaceRenderViewProvider gets whatever view
 * instance the SurfaceRenderView binding supplies at that moment. This class stores no view or
 * provider between calls.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import cz.garrolix.android.common.media.AudioLanguageProvider;
import cz.garrolix.android.common.media.DrmPlayerDecorator;
import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.common.media.SurfaceRenderViewProvider;
import cz.garrolix.android.common.media.exoplayer.ExoVideoController;
import cz.garrolix.android.formatsupport.MediaCodecListProvider;
import cz.garrolix.android.mobile.core.player.ChromecastPlayerInfo;
import cz.garrolix.android.mobile.core.player.ExoPlayerInfo;
import cz.garrolix.android.mobile.core.player.PlayerCapabilities;
import cz.garrolix.android.mobile.core.player.PlayerInfoProvider;
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView;
import cz.garrolix.android.repository.preferences.Preferences;
import cz.garrolix.android.utils.AndroidVersionUtil;
import cz.garrolix.android.vast.VastManager;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Named;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerModule_ProvideSurfaceRenderViewProviderFactory implements Factory<SurfaceRenderViewProvider> {
  /**
   * The module whose provide method turns a resolved view into a SurfaceRenderViewProvider.
   */
  private final PlayerModule module;
  /**
   * A Provider for the view itself, not for the wrapper that get() returns; it is resolved again
   * on each get().
   */
  private final Provider<SurfaceRenderView> surfaceRenderViewProvider;

  /**
   * Stores the references without resolving a view, so constructing this factory does not create
   * any SurfaceRenderView.
   */
  public PlayerModule_ProvideSurfaceRenderViewProviderFactory(PlayerModule module, Provider<SurfaceRenderView> surfaceRenderViewProvider) {
    this.module = module;
    this.surfaceRenderViewProvider = surfaceRenderViewProvider;
  }

  @Override
  public SurfaceRenderViewProvider get() {
    // The view is resolved before the module runs; the module only ever receives a concrete
    // SurfaceRenderView, never the Provider for it.
    return provideSurfaceRenderViewProvider(module, surfaceRenderViewProvider.get());
  }

  /**
   * Returns a new factory around the given module and Provider on every call.
   */
  public static PlayerModule_ProvideSurfaceRenderViewProviderFactory create(PlayerModule module, Provider<SurfaceRenderView> surfaceRenderViewProvider) {
    return new PlayerModule_ProvideSurfaceRenderViewProviderFactory(module, surfaceRenderViewProvider);
  }

  /**
   * Can be called with a view the caller already has; if the module returns null, a
   * NullPointerException is thrown instead.
   */
  public static SurfaceRenderViewProvider provideSurfaceRenderViewProvider(PlayerModule instance, SurfaceRenderView surfaceRenderView) {
    return Preconditions.checkNotNullFromProvides(instance.provideSurfaceRenderViewProvider(surfaceRenderView));
  }
}

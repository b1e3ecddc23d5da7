/*
 * Builds the ExoPlayer for injection by resolving four dependencies (Context,
 * DefaultTrackSelector, RenderersFactory, VastManager) and passing them to
 * PlayerModule.provideExoPlayer. The constructor stores the Providers without calling them, so
 * nothing is resolved until get(). Each get() resolves all four again, in argument order from left
 * to right, and then calls the module. A VastManager is always resolved and passed in, even when
 * the module does not use it. The result is checked for null, and no player is kept here, so
 * repeated get() calls build separate players unless the binding is scoped.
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

public final class PlayerModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  /**
   * The module whose provideExoPlayer does the actual construction.
   */
  private final PlayerModule module;
  /**
   * Resolved again on every get(), so it yields whatever instance the Context binding supplies at
   * that moment.
   */
  private final Provider<Context> contextProvider;
  /**
   * A track selector handed to the player as it is built; if this binding is shared, every player
   * from this factory gets the same selector.
   */
  private final Provider<DefaultTrackSelector> trackSelectorProvider;
  private final Provider<RenderersFactory> renderersFactoryProvider;
  private final Provider<VastManager> vastManagerProvider;

  /**
   * Only stores the Providers; no dependency is resolved and the module is not called, so building
   * the factory costs nothing until get() runs.
   */
  public PlayerModule_ProvideExoPlayerFactory(PlayerModule module, Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider, Provider<RenderersFactory> renderersFactoryProvider, Provider<VastManager> vastManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.vastManagerProvider = vastManagerProvider;
  }

  @Override
  public ExoPlayer get() {
    // Java evaluates the arguments from left to right, so the order is context, then track
    // selector, then renderers factory, then VastManager, and the module is called last; if one
    // Provider throws, the later ones are never asked.
    return provideExoPlayer(module, contextProvider.get(), trackSelectorProvider.get(), renderersFactoryProvider.get(), vastManagerProvider.get());
  }

  /**
   * Wraps the constructor; the Providers it is given are kept as they are, not resolved.
   */
  public static PlayerModule_ProvideExoPlayerFactory create(PlayerModule module, Provider<Context> contextProvider, Provider<DefaultTrackSelector> trackSelectorProvider, Provider<RenderersFactory> renderersFactoryProvider, Provider<VastManager> vastManagerProvider) {
    return new PlayerModule_ProvideExoPlayerFactory(module, contextProvider, trackSelectorProvider, renderersFactoryProvider, vastManagerProvider);
  }

  /**
   * Lets a caller who already holds the four values build a player without Providers; a null
   * return from the module throws a NullPointerException.
   */
  public static ExoPlayer provideExoPlayer(PlayerModule instance, Context context, DefaultTrackSelector trackSelector, RenderersFactory renderersFactory, VastManager vastManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayer(context, trackSelector, renderersFactory, vastManager));
  }
}

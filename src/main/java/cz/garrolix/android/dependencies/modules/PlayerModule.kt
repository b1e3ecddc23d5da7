/*
 * Dagger module that wires the Media3 playback stack. The HTTP data source factory is exposed as
 * the generic DataSource.Factory, which feeds the HLS media source factory. A renderers factory
 * with extension renderers turned off and an injected track selector build the ExoPlayer, which is
 * connected to the VAST manager before it is returned. It also supplies capability descriptions
 * for the device and for Chromecast under named qualifiers, a codec list provider gated on API
 * level, and wrappers for DRM playback, the surface render view and the audio language. No
 * provider here is scoped, so each runs again on every injection.
 */
package cz.garrolix.android.dependencies.modules

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import cz.garrolix.android.common.media.AudioLanguageProvider
import cz.garrolix.android.common.media.DrmPlayerDecorator
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.SurfaceRenderViewProvider
import cz.garrolix.android.common.media.exoplayer.ExoVideoController
import cz.garrolix.android.formatsupport.MediaCodecListProvider
import cz.garrolix.android.mobile.core.player.ChromecastPlayerInfo
import cz.garrolix.android.mobile.core.player.ExoPlayerInfo
import cz.garrolix.android.mobile.core.player.PlayerCapabilities
import cz.garrolix.android.mobile.core.player.PlayerInfoProvider
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.utils.AndroidVersionUtil
import cz.garrolix.android.vast.VastManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
class PlayerModule {
    /**
     * Binds the HTTP factory as the general DataSource.Factory, so every consumer of
     * DataSource.Factory, including the HLS factory below, loads over HTTP.
     */
    @Provides
    fun provideDataSourceFactory(
        defaultHttpDataSourceFactory: DefaultHttpDataSource.Factory
    ): DataSource.Factory {
        return defaultHttpDataSourceFactory
    }

    @Provides
    fun provideHlsMediaSourceFactory(
        dataSourceFactory: DataSource.Factory
    ): HlsMediaSource.Factory {
        return HlsMediaSource.Factory(dataSourceFactory)
    }

    /**
     * A new ChromecastPlayerInfo is created per request; the chromecast PlayerCapabilities
     * provider below reads its capabilities from this binding.
     */
    @Provides
    @Named("chromecast")
    fun provideChromecastPlayerInfoProvider(): PlayerInfoProvider {
        return ChromecastPlayerInfo()
    }

    @Provides
    @Named("device")
    fun provideDevicePlayerCapabilities(): PlayerCapabilities {
        // Device capabilities come from a freshly built ExoPlayerInfo, not from an injected
        // PlayerInfoProvider.
        return ExoPlayerInfo().playerCapabilities
    }

    @Provides
    @Named("chromecast")
    fun provideChromecastPlayerCapabilities(
        @Named("chromecast") playerInfoProvider: PlayerInfoProvider
    ): PlayerCapabilities {
        return playerInfoProvider.playerCapabilities
    }

    @Provides
    fun provideMediaCodecListProvider(
        androidVersionUtil: AndroidVersionUtil
    ): MediaCodecListProvider {
        // API level 21 is Lollipop, so the flag is true on 21 and above and false below.
        val isAtLeastAndroidLollipop = androidVersionUtil.isAtLeast(21)
        return MediaCodecListProvider(isAtLeastAndroidLollipop)
    }

    @Provides
    fun provideRenderersFactory(
        @ApplicationContext context: Context
    ): RenderersFactory {
        val renderersFactory = DefaultRenderersFactory(context)
        // With extension mode off, only the renderers built into DefaultRenderersFactory are
        // created.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        return renderersFactory
    }

    @Provides
    fun provideExoPlayer(
        context: Context,
        trackSelector: DefaultTrackSelector,
        renderersFactory: RenderersFactory,
        vastManager: VastManager
    ): ExoPlayer {
        // The injected track selector and renderers factory are used for this player, so changes
        // to their bindings change how every provided player selects tracks and renders.
        val player = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .build()
        // The player is connected to the VAST manager before it is handed out, so callers always
        // receive an already connected instance.
        vastManager.connectToExoplayer(player, true)
        return player
    }

    @Provides
    fun provideMediaPlayer(activePlayer: ExoVideoController?, drmPlayerDecoratorFactory: DrmPlayerDecorator.Factory): MediaPlayer {
        // Requires a bound, non-null ExoVideoController; with null, the !! throws
        // NullPointerException while MediaPlayer is being provided.
        return drmPlayerDecoratorFactory.create(activePlayer!!)
    }

    @Provides
    fun provideSurfaceRenderViewProvider(surfaceRenderView: SurfaceRenderView): SurfaceRenderViewProvider {
        return SurfaceRenderViewProvider(surfaceRenderView)
    }

    @Provides
    fun provideAudioLanguageProvider(
        preferences: Preferences
    ): AudioLanguageProvider {
        // The audio language is read from preferences at provision time, so a later preference
        // change reaches only providers created after it.
        return AudioLanguageProvider(preferences.audioLang)
    }
}

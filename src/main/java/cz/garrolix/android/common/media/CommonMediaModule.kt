/*
 * Dagger module supplying the objects that media playback shares: data source factories that all
 * send the same user agent, a bandwidth meter, a track selector, DRM objects and small encoder
 * lambdas. The bandwidth meter is passed into the HTTP data source factory as its transfer
 * listener, so downloads through that factory feed its bandwidth estimate. The named UUID feeds
 * the DRM provider, which turns an unsupported scheme into a wrapper value instead of an
 * exception.
 */
package cz.garrolix.android.common.media

import android.content.Context
import android.os.Handler
import android.util.Base64

import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import cz.garrolix.android.common.util.MiscUtils
import cz.garrolix.android.drm.Base64Encoder
import cz.garrolix.android.drm.UrlEncoder
import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper
import cz.garrolix.android.videoinfo.ChunkInfoCache

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import java.nio.charset.StandardCharsets
import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import timber.log.Timber

private const val DRM_SCHEME_STRING_UUID = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"
private const val USER_AGENT = "exoplayer"
private const val CHUNK_INFO_CACHE_ITEMS = 20

@Module
class CommonMediaModule {

    /**
     * Unscoped, so every injection gets its own cache, sized to hold 20 items.
     */
    @Provides
    fun provideChunkInfoCache(): ChunkInfoCache {
        return ChunkInfoCache(CHUNK_INFO_CACHE_ITEMS)
    }

    /**
     * Parses the fixed scheme string; the name means it is injected only where the drmScheme
     * qualifier is requested, and Reusable lets Dagger cache the parsed value.
     */
    @Provides
    @Reusable
    @Named("drmScheme")
    fun provideDrmSchemeUuid(): UUID {
        return UUID.fromString(DRM_SCHEME_STRING_UUID)
    }

    @Provides
    @Named("exoPlayerHandler")
    @Singleton
    fun provideExoPlayerHandler(): Handler {
        // The no-argument Handler binds to the Looper of the thread that creates it; as a
        // singleton this happens once, on the thread that first resolves it.
        return Handler()
    }

    @Provides
    @Singleton
    fun provideTrackSelector(@ApplicationContext context: Context): DefaultTrackSelector {
        return DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    }

    @Provides
    @Singleton
    fun provideDefaultBandwidthMeter(
        @Named("exoPlayerHandler") exoPlayerHandler: Handler,
        @ApplicationContext context: Context,
    ): DefaultBandwidthMeter {
        return DefaultBandwidthMeter.Builder(context)
            .build()
    }

    @Provides
    @Singleton
    fun provideDefaultHttpDataSourceFactory(defaultBandwidthMeter: DefaultBandwidthMeter): DefaultHttpDataSource.Factory {
        // Both timeouts are 8000 ms; allowing cross-protocol redirects means a request redirected
        // between http and https is followed rather than failing.
        return DefaultHttpDataSource.Factory()
            .setUserAgent(USER_AGENT)
            .setTransferListener(defaultBandwidthMeter)
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
            .setAllowCrossProtocolRedirects(true)

    }

    @Provides
    @Singleton
    fun provideFrameworkMediaDrmWrapper(@Named("drmScheme") drmSchemeUuid: UUID): FrameworkMediaDrmWrapper {
        return try {
            // A device without the scheme yields UnsupportedDrm carrying the exception, so
            // building the graph does not fail and consumers choose how to react.
            FrameworkMediaDrmWrapper.Success(
                FrameworkMediaDrm.newInstance(
                    drmSchemeUuid
                )
            )
        }
        catch (e: UnsupportedDrmException) {
            Timber.w("Unsupported DRM: $e")
            FrameworkMediaDrmWrapper.UnsupportedDrm(
                e
            )
        }
    }

    @Provides
    @Reusable
    fun provideOkHttpDataSourceFactory(okHttpClient: OkHttpClient): OkHttpDataSource.Factory {
        return OkHttpDataSource.Factory(okHttpClient)
            .setUserAgent(USER_AGENT)
    }

    @Provides
    @Reusable
    fun provideDefaultDataSourceFactory(@ApplicationContext context: Context): DefaultDataSourceFactory {
        return DefaultDataSourceFactory(context, USER_AGENT)
    }

    @Provides
    @Reusable
    fun provideBase64Encoder(): Base64Encoder {
        // UTF-8 bytes are encoded with NO_WRAP so the output has no line breaks; for example "ab"
        // becomes "YWI=".
        return Base64Encoder { str ->
            Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        }
    }

    @Provides
    @Reusable
    fun provideUrlEncoder(): UrlEncoder {
        return UrlEncoder {
            MiscUtils.urlEncode(it)
        }
    }
}

/*
 * Dagger wiring for the API networking stack. A single shared OkHttpClient is built from an
 * injected builder with fixed connect and read timeouts and a cookie jar. The raw executor wraps
 * that client. ApiRequestExecutor combines the raw executor with the session, signer, handlers and
 * parser, plus retry settings. The named qualifiers link these pieces: "apiOkHttpClient" feeds
 * "apiRawRequestExecutor", which feeds the request executor.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.androidapi.request.ApiRequestExecutor
import cz.garrolix.androidapi.request.ApiRequestSigner
import cz.garrolix.androidapi.request.ApiSession
import cz.garrolix.androidapi.request.RawRequestExecutor
import dagger.Module
import dagger.Provides
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

@Module
class ApiModule {

    companion object {
        /**
         * Public so other code can reuse the 10 second connect timeout; both timeouts here are in
         * milliseconds.
         */
        const val CONNECT_TIMEOUT = 10_000L
        /**
         * Passed to ApiRequestExecutor together with RETRY_ATTEMPTS as its retry delay and attempt
         * count.
         */
        private const val RETRY_INITIAL_DELAY_MS = 1000L
        private const val RETRY_ATTEMPTS = 5
        private const val READ_TIMEOUT = 60_000L
    }

    @Provides
    @Singleton
    @Named("apiOkHttpClient")
    fun provideApiOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        // The manager is created once because the client is a singleton, so every request through
        // this client shares one cookie store that accepts cookies from any server.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        val cookieJar = JavaNetCookieJar(cookieManager)
        return builder
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build()
    }

    /**
     * Unscoped, so each injection gets a new executor, while all of them share the singleton
     * client through the raw executor.
     */
    @Provides
    fun provideApiRequestExecutor(@Named("apiRawRequestExecutor") executor: RawRequestExecutor,
                                  session: ApiSession,
                                  requestSigner: ApiRequestSigner,
                                  apiHandlers: ApiHandlers,
                                  parser: MoshiParser
    ): ApiRequestExecutor {
        return ApiRequestExecutor(
                executor,
                session,
                requestSigner,
                apiHandlers,
                parser,
                RETRY_INITIAL_DELAY_MS,
                RETRY_ATTEMPTS
        )
    }

    @Provides
    @Named("apiRawRequestExecutor")
    fun provideRawRequestExecutor(@Named("apiOkHttpClient") okHttpClient: OkHttpClient): RawRequestExecutor {
        return RawRequestExecutor(okHttpClient)
    }

    @Provides
    @Named("radioChannelsNumberingOffset")
    fun provideRadioChannelsNumberingOffset(): Int {
        return 500
    }
}

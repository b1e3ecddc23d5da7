/*
 * Downloads VAST XML and fires tracking event requests over OkHttp, using two clients built from
 * injected builders with different timeouts. Both paths go through sendRequest. It runs a blocking
 * call on the IO dispatcher inside retry(1) and checks the response with a caller-supplied
 * predicate. On success it returns the body and the final URL. Any exception other than
 * cancellation becomes a RequestResult whose body starts with "error:" and whose URL is the
 * requested one.
 */
package cz.garrolix.android.vast.network

import cz.garrolix.android.common.util.retry

import dagger.Reusable

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

private const val XML_CONNECT_TIMEOUT_S = 10L
private const val XML_READ_TIMEOUT_S = 15L
private const val EVENT_CONNECT_TIMEOUT_S = 5L
private const val EVENT_READ_TIMEOUT_S = 5L
private const val EVENT_LOGS = false

@Reusable
class VastNetworkManager @Inject constructor(
        private val okHttpClientBuilderProvider: Provider<OkHttpClient.Builder>
) {

    /**
     * XML downloads allow 10 s to connect and 15 s to read, while events use 5 s for both.
     */
    private val xmlClient = generateClient(
            connectTimeoutS = XML_CONNECT_TIMEOUT_S,
            readTimeoutS = XML_READ_TIMEOUT_S
    )

    private val eventClient = generateClient(
            connectTimeoutS = EVENT_CONNECT_TIMEOUT_S,
            readTimeoutS = EVENT_READ_TIMEOUT_S
    )

    private fun generateClient(connectTimeoutS: Long, readTimeoutS: Long): OkHttpClient {
        return okHttpClientBuilderProvider.get().let {
            val builder = it.connectTimeout(connectTimeoutS, TimeUnit.SECONDS)
                    .readTimeout(readTimeoutS, TimeUnit.SECONDS)

            builder.build()
        }
    }

    /**
     * Only HTTP 200 is accepted; for example, a 204 throws inside sendRequest and returns as an
     * error result.
     */
    suspend fun downloadXml(url: String): RequestResult {
        return sendRequest(xmlClient, url) { response ->
            response.code == 200
        }
    }

    private suspend fun sendRequest(
            client: OkHttpClient,
            url: String,
            responseCheckPredicate: (Response) -> Boolean
    ): RequestResult {
        Timber.d("#VAST #REQUEST original URL $url")

        return withContext(Dispatchers.IO) {
            try {
                retry(1) {
                    val request = Request.Builder()
                            .url(url)
                            .build()

                    client.newCall(request).execute().use { response ->
                        if (!responseCheckPredicate.invoke(response)) {
                            // Thrown so the catch below turns a rejected status into an error
                            // result.
                            throw IOException("Invalid response code (${response.code})")
                        }
                        // response.request is the last request OkHttp sent, so the URL reflects
                        // followed redirects; a null body becomes an empty string.
                        RequestResult(
                                responseBody = response.body?.string() ?: "",
                                finalRequestUrl = response.request.url.toUrl().toString()
                                        .also {
                                            Timber.d("#VAST #REQUEST queried URL $it")
                                        }
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of turning into an error
                // result.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                RequestResult(
                        responseBody = "error: ${e.message}",
                        finalRequestUrl = url
                )
            }
        }
    }

    /**
     * Every status except 503 is accepted, and the returned result is discarded, so callers never
     * see failures.
     */
    suspend fun sendEventRequest(url: String) {
        sendRequest(eventClient, url, responseCheckPredicate = { response ->
            response.code != 503
        })
    }

    data class RequestResult(val responseBody: String, val finalRequestUrl: String)

}

/*
 * Runs an OkHttp request synchronously and wraps the outcome in a Result instead of throwing.
 */
package cz.garrolix.androidapi.request

import cz.garrolix.androidapi.exception.ServerResponseCodeException
import cz.garrolix.androidapi.model.Result

import okhttp3.OkHttpClient
import okhttp3.Request

class RawRequestExecutor(
        private val client: OkHttpClient) {

    fun executeRawRequest(request: Request): Result<String> =
            executeRawRequest(request, { _, response -> response })

    fun <T> executeRawRequest(request: Request, transform: (Request, String) -> T): Result<T> =
            try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        // The transform receives the final request after any redirects, and an
                        // absent body becomes an empty string.
                        Result.Success(transform(response.request, response.body?.string().orEmpty()))
                    } else {
                        // Non-2xx responses fail with the response's string form, which includes
                        // the status code and URL.
                        Result.Failure<T>(ServerResponseCodeException(response.toString()))
                    }
                }
            } catch (t: Throwable) {
                Result.Failure(t)
            }

}

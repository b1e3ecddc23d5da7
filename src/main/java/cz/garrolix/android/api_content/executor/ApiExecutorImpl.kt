/*
 * Runs each request synchronously on the injected OkHttpClient and blocks the caller until the
 * response arrives; any exception from execute reaches the caller.
 */
package cz.garrolix.android.api_content.executor

import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ApiExecutorImpl @Inject constructor(
        private val client: OkHttpClient
): ApiExecutor {

    override fun makeCall(request: Request): Response {
        return client.newCall(request).execute()
    }
}

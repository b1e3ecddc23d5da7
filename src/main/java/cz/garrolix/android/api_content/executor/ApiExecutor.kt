/*
 * Runs one OkHttp request and returns its response, behind a swappable interface.
 */
package cz.garrolix.android.api_content.executor

import okhttp3.Request
import okhttp3.Response

interface ApiExecutor {

    fun makeCall(request: Request): Response

}

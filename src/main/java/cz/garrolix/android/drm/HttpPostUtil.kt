/*
 * Sends an empty POST to a heartbeat URL with the injected OkHttp client and reports whether the
 * response status was successful. The suspend wrapper runs this blocking call on the IO
 * dispatcher.
 */
package cz.garrolix.android.drm

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class HttpPostUtil @Inject constructor(
        private val okHttpClient: OkHttpClient
){

    private fun sendPost(heartbeatUrl: String): Boolean {

        return try {
            // empty body
            val postBody = "".toRequestBody("application/octet-stream".toMediaTypeOrNull())

            val request = Request.Builder()
                    .url(heartbeatUrl)
                    .post(postBody)
                    .build()

            val response = okHttpClient.newCall(request).execute()

            // use closes the response after reading its status, releasing the connection.
            response.use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
    }

    suspend fun sendPostSuspend(heartbeatUrl: String) = withContext(Dispatchers.IO) {
        sendPost(heartbeatUrl)
    }
}

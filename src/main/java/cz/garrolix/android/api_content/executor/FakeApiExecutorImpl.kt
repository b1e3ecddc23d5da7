/*
 * Answers every request without network access with a locally built HTTP/1.1 404 "Not found."
 * response tied to that request and with no body set, so each call looks failed.
 */
package cz.garrolix.android.api_content.executor

import javax.inject.Inject
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class FakeApiExecutorImpl @Inject constructor() : ApiExecutor {

    override fun makeCall(request: Request): Response =
            Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .request(request)
                    .code(404)
                    .message("Not found.")
                    .build()
}

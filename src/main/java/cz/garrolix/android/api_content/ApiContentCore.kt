/*
 * Sends content API GraphQL operations over OkHttp and turns each reply into a ContentResult.
 * execute runs on the IO dispatcher, calls call once and, if that reports 401, invalidates the
 * session token and calls again; any exception is logged and becomes an error with default data.
 * call writes the operation as JSON, posts it to the graphql path under apiUrl with the session id
 * attached, and maps a failed HTTP code, a non-200 status in the body or a null extraction to an
 * error.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import cz.garrolix.android.api_content.executor.ApiExecutor
import cz.garrolix.android.common.extensions.withEndSlash
import cz.garrolix.android.entities.content.CODE_BAD_REQUEST
import cz.garrolix.android.entities.content.CODE_UNAUTHORIZED
import cz.garrolix.android.entities.content.ContentErrorWrapper
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.androidapi.model.Result
import cz.garrolix.androidapi.request.ApiSession
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import timber.log.Timber

/**
 * Path of the GraphQL endpoint of the content API, under the API address.
 */
const val CONTENT_API_PATH = "graphql"

/**
 * Sends GraphQL operations of the content API as JSON POST requests with the session id, and
 * parses the replies with Moshi. An expired session (401) is refreshed once.
 */
open class ApiContentCore @Inject constructor(
    private val apiExecutor: ApiExecutor,
    @Named("apiUrl") private val apiUrl: String,
    private val session: ApiSession,
    private val parser: MoshiParser
) {

    suspend fun <D : Operation.Data, R : ContentBaseResponse, T> execute(
        operation: Operation<D>,
        extractor: (R) -> T?,
        responseClass: Class<R>
    ): ContentResult<T> = withContext(Dispatchers.IO) {
        try {
            var result = call(operation, extractor, responseClass)
            // Only 401 triggers a retry, and only one; if the second call also returns 401, that
            // result is returned.
            if ((result as? ContentResult.Error)?.errorData?.statusCode == CODE_UNAUTHORIZED) {
                session.invalidateToken()
                result = call(operation, extractor, responseClass)
            }
            result
        } catch (e: Exception) {
            Timber.w(e, "#ApiContent ${operation.name()} failed")
            ContentResult.Error(ContentErrorWrapper())
        }
    }

    private fun <D : Operation.Data, R : ContentBaseResponse, T> call(
        operation: Operation<D>,
        extractor: (R) -> T?,
        responseClass: Class<R>
    ): ContentResult<T> {
        val body = Buffer()
        // use closes the writer after the request is composed, so the JSON is complete in the
        // buffer before readUtf8 reads it.
        BufferedSinkJsonWriter(body).use { operation.composeJsonRequest(it) }
        val request = Request.Builder()
            .url(apiUrl.withEndSlash() + CONTENT_API_PATH)
            .post(body.readUtf8().toRequestBody("application/json".toMediaType()))
            .build()
        // A failure to add the session id is reported as 401, so execute invalidates the token and
        // tries once more.
        val signed = when (val withSession = session.addSessionId(request)) {
            is Result.Success -> withSession.response
            is Result.Failure -> return ContentResult.Error(ContentErrorWrapper(CODE_UNAUTHORIZED))
        }
        apiExecutor.makeCall(signed).use { response ->
            if (!response.isSuccessful) {
                return ContentResult.Error(ContentErrorWrapper(response.code))
            }
            // A missing body is parsed as an empty string.
            val parsed = parser.parse(response.body?.string().orEmpty(), responseClass)
            val status = parsed.status
            // A null status counts as success; any other value than 200, for example 401 in the
            // body, fails with that code and so also triggers the retry in execute.
            if (status != null && status != 200) {
                return ContentResult.Error(ContentErrorWrapper(status))
            }
            val data = extractor(parsed) ?: return ContentResult.Error(ContentErrorWrapper(CODE_BAD_REQUEST))
            return ContentResult.Success(data)
        }
    }
}

package cz.garrolix.androidapi.request

import com.squareup.moshi.JsonDataException
import cz.garrolix.android.common.error.ErrorResponseCode
import cz.garrolix.android.common.util.logBaseTvInputIssue
import cz.garrolix.android.entities.Status
import cz.garrolix.android.entities.pairing.DeviceLimitReachedResponse
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.android.entities.parser.TimedDataParser
import cz.garrolix.android.entities.timeddata.TimedData
import cz.garrolix.androidapi.ApiHandlers
import cz.garrolix.androidapi.exception.DeviceLimitReachedException
import cz.garrolix.androidapi.exception.createDeviceLimitReachedException
import cz.garrolix.androidapi.exception.DeviceLoginError
import cz.garrolix.androidapi.exception.ErrorResponseException
import cz.garrolix.androidapi.exception.InactiveDisabled
import cz.garrolix.androidapi.exception.ServerResponseCodeException
import cz.garrolix.androidapi.exception.SigningException
import cz.garrolix.androidapi.exception.UserAccountException
import cz.garrolix.androidapi.model.Result
import io.reactivex.Observable
import java.io.IOException
import kotlin.math.pow
import okhttp3.Request
import timber.log.Timber

internal val API_RESPONSE_LIMIT: Int? = 1000

/**
 * Executes API requests and handles their responses.
 * Based on RxJava.
 */
class ApiRequestExecutor internal constructor(
        private val rawExecutor: RawRequestExecutor,
        private val session: ApiSession,
        private val requestSigner: ApiRequestSigner,
        private val apiHandlers: ApiHandlers,
        private val parser: MoshiParser,
        private val initialRetryMs: Long,
        private val retryAttempts: Int
) {

    /**
     * Executes request and transforms response String to object
     *
     * @param T          expected type
     * @param request    request to execute
     * @param transform  function detailing how String is transformed in type T
     * @return Observable of expected type if everything is ok
     */
    fun <T> execute(request: Request,
                    transform: (String) -> T): Observable<T> {
        return executeAsObservable { executeSyncWithRetry(request, transform, false, false) }
    }

    /**
     * Executes request and parses response using [MoshiParser] to object
     *
     * @param T          expected type
     * @param request    request to execute
     * @param modelClass object type
     * @return Observable of expected type [modelClass] if everything is ok
     */
    fun <T> execute(request: Request,
                    modelClass: Class<T>): Observable<T> {
        return execute(request, transform = { str -> parser.parse(str, modelClass) })
    }

    /**
     * Executes request and transforms response String to object
     *
     * @param T          expected type
     * @param request    request to execute
     * @param transform  function detailing how String is transformed in type T
     * @return Observable of expected type if everything is ok
     */
    fun <T> executeAuth(request: Request,
                        transform: (String) -> T): Observable<T> {
        return executeAsObservable { executeSyncWithRetry(request, transform, true, true) }
    }

    /**
     * Executes request and parses response using [MoshiParser] to object
     *
     * @param T          expected type
     * @param request    request to execute
     * @param modelClass object type
     * @return Observable of expected type [modelClass] if everything is ok
     */
    fun <T> executeAuth(request: Request,
                        modelClass: Class<T>,
                        jsonKey: String? = null): Observable<T> {
        return executeAuth(request, transform = { str -> parser.parse(str, modelClass, jsonKey) })
    }

    /**
     * Signs and executes request and parses response using [MoshiParser] into object
     *
     * @param request  request to be signed
     * @param modelClass object type
     * @return Observable of expected type [modelClass] if everything is ok
     */
    fun <T> executeSigned(request: Request,
                          payload: String?,
                          modelClass: Class<T>): Observable<T> {
        // Signing happens eagerly at call time, not on subscription, and the signed request goes
        // through unauthenticated execute with its retries.
        val signResult = requestSigner.signRequest(request, payload)

        return when (signResult) {
            is Result.Success -> execute(signResult.response, modelClass)
            is Result.Failure -> Observable.error(signResult.throwable)
        }
    }

    private fun <T> executeAsObservable(fn: () -> Result<T>): Observable<T> {
        return Observable.fromCallable {
            when (val result = fn()) {
                is Result.Success -> result.response
                is Result.Failure -> throw result.throwable
            }
        }
    }

    /**
     * Executes and retries request if it fails and if failure is retriable.
     *
     * @return [Result.Success] with transformed object or [Result.Failure] with Throwable
     */
    private fun <T> executeSyncWithRetry(request: Request,
                                         transform: (String) -> T,
                                         requiresAuth: Boolean,
                                         allowSessionRefresh: Boolean): Result<T> {
        var actualTry = 0

        var result: Result<T>

        do {
            if (actualTry > 0) { // after first fail try again in exponential manner
                // Delay doubles with each failed attempt: with initialRetryMs = 500 the waits
                // before the second, third and fourth tries are 500, 1000 and 2000 ms. This blocks
                // the calling thread, so it runs on whatever scheduler subscribes to the
                // Observable.
                val wait: Long = (initialRetryMs * 2.0.pow((actualTry - 1).toDouble())).toLong()
                Timber.d("#Api request failed -> retrying in $wait ms")

                // An interrupted sleep is swallowed and the next attempt runs at once instead of
                // aborting the loop.
                runCatching { Thread.sleep(wait) }
            }

            result = executeSync(request, transform, requiresAuth, allowSessionRefresh)

            // The loop makes at most retryAttempts + 1 calls to executeSync: the first try plus
            // retryAttempts retries, and stops early on success or on a non-retriable failure.
            actualTry++
        } while (result is Result.Failure && shouldRetryRequest(result.throwable) && actualTry <= retryAttempts)

        return result
    }

    /**
     * Returns true if throwable is not one of following: [ErrorResponseException],
     * [ServerResponseCodeException], [UserAccountException], [SigningException]
     * [DeviceLimitReachedException], [NotLoggedInException] or [JsonDataException].
     */
    private fun shouldRetryRequest(throwable: Throwable): Boolean {
        // These failures come from a definite server answer, account state, signing or malformed
        // JSON, so repeating the same request would get the same outcome; anything else, such as
        // an I/O error, is retried.
        return throwable !is ErrorResponseException &&
                throwable !is ServerResponseCodeException &&
                throwable !is UserAccountException &&
                throwable !is SigningException &&
                throwable !is DeviceLimitReachedException &&
                throwable !is NotLoggedInException &&
                throwable !is JsonDataException
    }

    private sealed class StatusResult {
        class Failure(val throwable: Throwable) : StatusResult()
        class Success : StatusResult()
        class NotLogged : StatusResult()
    }

    private sealed class ExecuteResult {
        class Failure(val throwable: Throwable) : ExecuteResult()
        class Success(val response: String) : ExecuteResult()
        class NotLogged : ExecuteResult()
    }

    /**
     * Executes given request, handles response of request (may also refresh token) and transforms
     * response String to object or throws [Throwable]
     *
     * @param T         expected type
     * @param request   request to execute synchronously
     * @param transform function detailing how String is transformed in type T
     * @return [Result.Success] with transformed object or [Result.Failure] with Throwable
     */
    private fun <T> executeSync(request: Request,
                                transform: (String) -> T,
                                requiresAuth: Boolean,
                                allowSessionRefresh: Boolean): Result<T> {
        val authRequest: Request

        if (requiresAuth) {
            when (val sessionRequest = session.addSessionId(request)) {
                is Result.Success -> authRequest = sessionRequest.response
                is Result.Failure -> return sessionRequest.transform()
            }
        } else {
            authRequest = request
        }

        Timber.d("#Api executing request -> ${authRequest.url} @ Thread ${Thread.currentThread().id}")

        val rawResult = rawExecutor.executeRawRequest(authRequest)

        val result: Result<T> = when (rawResult) {
            is Result.Success -> {
                // Validation gets the request without the session id, so the URL passed to
                // customResponseBodyHandler does not carry it.
                when (val response = validateResponse(request, rawResult.response)) {
                    is ExecuteResult.Success -> Result.Success(transform(response.response))
                    is ExecuteResult.Failure -> {
                        logBaseTvInputIssue("API - failure")
                        Result.Failure(response.throwable)
                    }
                    is ExecuteResult.NotLogged -> {
                        logBaseTvInputIssue("API - not logged")
                        // executeAuth passes true for both flags, so a not-logged answer is
                        // refreshed once; the refresh call passes allowSessionRefresh = false, so
                        // a second not-logged answer ends as a bad login instead of recursing
                        // again.
                        if (requiresAuth && allowSessionRefresh) {
                            // let's try to refresh token => execute this request again recursively
                            refreshSessionAndExecuteSync(request, transform)
                        } else {
                            // refreshing the session is not allowed here => report bad login
                            logBaseTvInputIssue("API - bad login")
                            // Reports the failure through onBadLoginError so
                            // deviceLoginErrorHandler fires as for a server-side bad login, and
                            // the UserAccountException is not retried.
                            Result.Failure(onBadLoginError(ErrorResponseCode.BAD_LOGIN.id, "Refresh of API session key failed").throwable)
                        }
                    }
                }
            }
            is Result.Failure -> Result.Failure(rawResult.throwable)
        }

        if (result is Result.Success) {
            Timber.d("#Api request successful -> ${authRequest.url}")
        } else if (result is Result.Failure) {
            Timber.d("#Api request failed -> ${authRequest.url}")
            result.throwable.printStackTrace()
        }

        return result
    }

    /**
     * Invalidates current token, gets new one from token provider and then execute given request.
     */
    private fun <T> refreshSessionAndExecuteSync(request: Request,
                                                 transform: (String) -> T): Result<T> {
        try {
            logBaseTvInputIssue("#Api updating auth token")

            // The token must be invalidated before re-executing, otherwise addSessionId would
            // reuse the rejected session.
            session.invalidateToken()

            // Retries are not applied here; the outer executeSyncWithRetry loop sees only the
            // result of this single refreshed attempt.
            return executeSync(request, transform, true, false)
        } catch (e: Throwable) {
            return Result.Failure(e)
        }
    }

    private fun validateResponse(request: Request,
                                 rawResponseBody: String): ExecuteResult {
        return try {
            val body = apiHandlers.customResponseBodyHandler?.invoke(request.url.toString(), rawResponseBody)
                    ?: rawResponseBody

            // A null limit means the logged body is not truncated. With the limit of 1000, a
            // 1500-character body logs its first 1000 characters followed by "...".
            val limit = API_RESPONSE_LIMIT ?: Int.MAX_VALUE
            val limitedBody = body.take(limit)
            val leading = if (body.length > limit) "..." else ""
            Timber.d("#Api response -> $limitedBody$leading")

            // Every response, including successful ones, must parse as Status; a parse failure is
            // caught below and turned into a Failure.
            val statusResponse = parser.parse(body, Status::class.java)

            when (val validationResult = validateStatus(statusResponse, body)) {
                is StatusResult.Success -> ExecuteResult.Success(response = body)
                is StatusResult.Failure -> ExecuteResult.Failure(throwable = validationResult.throwable)
                is StatusResult.NotLogged -> ExecuteResult.NotLogged()
            }
        } catch (e: Throwable) {
            // Catches parser errors such as JsonDataException, which shouldRetryRequest then
            // treats as non-retriable.
            ExecuteResult.Failure(throwable = e)
        }
    }

    private fun validateStatus(status: Status, body: String): StatusResult {
        return when {
            // Checks run in order, so a status marked successful is accepted whatever its error
            // field holds.
            status.isSuccess -> StatusResult.Success()

            status.error == ErrorResponseCode.NOT_LOGGED.id -> {
                StatusResult.NotLogged()
            }

            status.error == ErrorResponseCode.BAD_LOGIN.id -> {
                onBadLoginError(status.error, status.errorDetail)
            }

            status.error == ErrorResponseCode.INACTIVE.id -> {
                onAccountInactiveDisabledError(InactiveDisabled.INACTIVE, status)
            }

            status.error == ErrorResponseCode.DISABLED.id -> {
                onAccountInactiveDisabledError(InactiveDisabled.DISABLED, status)
            }

            status.error == ErrorResponseCode.KEY_NOT_FOUND.id -> {
                StatusResult.Failure(SigningException(SigningException.Type.KEY_NOT_FOUND))
            }

            status.error == ErrorResponseCode.KEY_EXPIRED.id -> {
                StatusResult.Failure(SigningException(SigningException.Type.KEY_EXPIRED))
            }

            status.error == ErrorResponseCode.BAD_REQUEST_TIME.id -> {
                StatusResult.Failure(SigningException(SigningException.Type.BAD_REQUEST_TIME))
            }

            status.error == ErrorResponseCode.INCORRECT_HASH.id -> {
                StatusResult.Failure(SigningException(SigningException.Type.INCORRECT_HASH))
            }

            status.error == ErrorResponseCode.DEVICE_LIMIT_REACHED.id -> {
                // The body is parsed a second time into the richer device-limit shape; if that
                // parse throws, validateResponse reports the exception instead.
                val deviceLimitedReachedResponse = parser.parse(body, DeviceLimitReachedResponse::class.java)
                StatusResult.Failure(deviceLimitedReachedResponse.createDeviceLimitReachedException())
            }

            else -> {
                // A missing detail becomes an empty string, so the exception never carries a null
                // detail.
                StatusResult.Failure(ErrorResponseException(status.error, status.errorDetail ?: ""))
            }
        }
    }

    private fun onAccountInactiveDisabledError(inactiveDisabled: InactiveDisabled, status: Status): StatusResult.Failure {
        // The handler is notified before the failure is returned, and every call that sees this
        // status triggers it again.
        apiHandlers.deviceLoginErrorHandler?.invoke(DeviceLoginError.InactiveDisabledError(inactiveDisabled))
        return StatusResult.Failure(UserAccountException(status.error, status.errorDetail ?: ""))
    }

    private fun onBadLoginError(error: String?, errorDetail: String?): StatusResult.Failure {
        apiHandlers.deviceLoginErrorHandler?.invoke(DeviceLoginError.AnotherError)
        return StatusResult.Failure(UserAccountException(error, errorDetail ?: ""))
    }

    /**
     * Executes time data request.
     */
    fun executeTimeDataRequest(request: Request): Observable<TimedData> {
        return executeAsObservable {
            val result = rawExecutor.executeRawRequest(request) { finalRequest, responseBody ->
                try {
                    val timedData = TimedDataParser.parse(responseBody)

                    // prefix URL is the request URL up to and including its last '/'
                    val url = "${finalRequest.url}"
                    // lastIndexOf returns -1 when there is no slash, which takeIf maps to null.
                    val slashIndex = url.lastIndexOf('/').takeIf { it >= 0 }

                    if (slashIndex == null) {
                        Result.Failure(IOException("Wrong timeData URL prefix: $url"))
                    } else {
                        timedData.prefixUrl = url.take(slashIndex + 1)
                        Result.Success(timedData)
                    }
                } catch (e: Throwable) {
                    Result.Failure(e)
                }
            }

            // A Failure here is returned as the emitted value rather than thrown, so the
            // Observable does not signal an error for it.
            when (result) {
                is Result.Success -> result.response
                is Result.Failure -> Result.Failure(result.throwable)
            }
        }
    }
}

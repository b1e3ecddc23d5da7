/*
 * Interceptor that, after a 429 response, holds back the failing call and all later calls until
 * the retry time passes. It then lets only the most recently queued call per URL reach the
 * network. Waiting calls register a WaitingRequest under the URL, sleep, and ask proceedIfNeeded
 * whether they are still the latest. Older ones get a local empty 400 response instead.
 */
package cz.garrolix.android.common.di

import io.sentry.Sentry
import io.sentry.SentryEvent
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Holds back requests to the same URL after a 429 response until the retry time has passed.
 */
class OkHttpLimiter: Interceptor {

    private var limiterLockTarget: Long? = null //timestamp until which new requests have to wait

    private val lock = Object()
    /**
     * Keyed by the full URL string, query included; list order is registration order, which
     * decides who may proceed, and lists change only inside synchronized(lock).
     */
    private val waitingRequests = ConcurrentHashMap<String, MutableList<WaitingRequest>>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read once, so the branch and the wait below use the same target even if another thread
        // clears it.
        val lockTarget = limiterLockTarget
        var response = if (lockTarget == null) {
            chain.proceed(request)
        } else { //we have to wait
            val requestId = createRequestId()
            addWaitingRequest(request, requestId)
            // Clamped at zero because the target may already have passed and Thread.sleep rejects
            // negative times; an interrupt here propagates out, unlike the wait after a 429.
            val waitingTime = (lockTarget - System.currentTimeMillis()).coerceAtLeast(0)
            Thread.sleep(waitingTime)
            proceedIfNeeded(request, chain, requestId)
        }
        if (getTestingCondition(request)
            || response.code == 429) {

            testingFlag = false //for testing only ;)

            val requestId = createRequestId()
            addWaitingRequest(request, requestId)
            // Keeps only the digits of the header, so "120" gives 120 seconds; a missing or
            // digit-free header falls back to 10.
            val retryAfter = response.headers["retry-after"]?.filter { it.isDigit() }?.toLongOrNull() ?: 10 //default waiting time is 10 seconds
            // Set before sleeping so calls arriving on other threads take the waiting branch
            // instead of reaching the server.
            limiterLockTarget = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(retryAfter)
            Sentry.captureEvent(SentryEvent(TooManyRequestsException("429 error in ${request.url.encodedPath}")))
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(retryAfter))
            } catch (ignored: InterruptedException) { }
            limiterLockTarget = null
            response.close()
            // The 429 response is closed before the retry, which goes through the same latest-wins
            // check.
            response = proceedIfNeeded(request, chain, requestId)
        }
        return response
    }

    private var testingFlag = false

    private fun getTestingCondition(request: Request): Boolean {
        return testingFlag && request.url.encodedPath == "/api/pairing-state"
    }

    private fun addWaitingRequest(request: Request, requestId: String) {
        synchronized(lock) {
            val requestKey = getRequestKey(request)
            waitingRequests[requestKey] = (waitingRequests[requestKey] ?: mutableListOf())
                .apply {
                    add(WaitingRequest(requestId))
                }
        }
    }

    /**
     * because of the threads, there could have been some additional http requests.
     */
    private fun proceedIfNeeded(request: Request, chain: Interceptor.Chain, requestId: String): Response {
        // Marks this call done and drops the URL entry once every registered call is done.
        // Example: A, then B, queue for one URL; A wakes, sees B last and gets 400; B wakes, sees
        // itself last, the entry is removed and B proceeds.
        val proceed = synchronized(lock) {
            val requestKey = getRequestKey(request)
            val waitingRequestList = waitingRequests[requestKey]
            waitingRequestList?.firstOrNull { it.requestId == requestId }?.canBeDeleted = true
            val lastRequest = waitingRequestList?.lastOrNull()
            if (waitingRequestList?.all { it.canBeDeleted } == true) {
                waitingRequests.remove(requestKey)
            }
            lastRequest == null || lastRequest.requestId == requestId
        }
        return if (proceed) {
            chain.proceed(request)
        } else
            createErrorResponse(request)
    }


    private fun getRequestKey(request: Request) = request.url.toString()

    private fun createRequestId(): String {
        return UUID.randomUUID().toString()
    }

    private class WaitingRequest(val requestId: String, var canBeDeleted: Boolean = false)

    private inner class TooManyRequestsException(message: String): Exception(message)

    private fun createErrorResponse(request: Request): Response {
        return Response.Builder()
            .code(400)
            .body("".toResponseBody(null))
            .protocol(Protocol.HTTP_1_1)
            .message("")
            .request(request)
            .build()
    }


}

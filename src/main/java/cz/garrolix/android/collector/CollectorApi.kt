package cz.garrolix.android.collector

import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.ProtectedMessage
import cz.garrolix.android.mobile.core.util.Util
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.utils.ScheduledTask

import io.reactivex.Observable
import io.reactivex.exceptions.Exceptions

import java.io.IOException
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Class for sending messages to collector
 */
@Singleton
class CollectorApi @Inject constructor(
    private val timeInfo: TimeInfo,
    @Named("prefDebugCollectorSendImmediately") private val collectorSendImmediately: Boolean
) {

    interface SendListener {
        fun onSend(flow: Flow)
    }

    companion object {
        /**
         * Queued flows are posted as soon as this many are waiting, unless immediate sending is
         * on.
         */
        private const val MAX_NUMBER_OF_FLOWS = 20

        /**
         * This task is shared by all instances. Each new instance replaces it, so a task started
         * by an older instance can no longer be cancelled from here.
         */
        private lateinit var sSendReport: ScheduledTask

        private val JSON = "application/json; charset=utf-8".toMediaType()

        private const val REPORT_MS = (1000 * 60).toLong()
        private const val RESPONSE_MS = 1000L * 60
    }

    private var mHttpUrl: String? = null
    private var mHttpsUrl: String? = null
    private var mAppSecret: String? = null
    private var mClientId: String? = null
    private var sendListener: SendListener? = null
    private val mClient = OkHttpClient()
    private val messageQueue: Queue<Flow> = ConcurrentLinkedQueue()

    /**
     * Scheduled task run parameters.
     */
    var reportDelayMs = REPORT_MS
    var reportPeriodMs = REPORT_MS

    init {
        // every new instance replaces the shared report task
        sSendReport = ScheduledTask()
    }

    /**
     * Messages queue size on request to send to collector.
     */
    private val mNumberOfFlows = if (collectorSendImmediately) 0 else MAX_NUMBER_OF_FLOWS

    /**
     * Default allowance for submitting all flows to collector.
     */
    private var send = true

    /**
     * Sets up connection params and starts periodic report sending
     */
    fun setCollector(collector: CollectorInfo) {
        Timber.d("setCollector with parameters")
        mHttpUrl = collector.httpEndpoint
        mHttpsUrl = collector.httpsEndpoint
        mAppSecret = collector.secret
        mClientId = collector.clientId
        send = collector.isEnabled

        // Each new collector configuration restarts the periodic sending with the current delay
        // and period.
        runSendingReport()
    }

    /**
     * Making HTTP request for sending messages to collector.
     */
    private fun makeRequest(json: String): Request {
        val body = json.toRequestBody(JSON)
        Timber.d("body of request $body")

        return Request.Builder()
                .url(mHttpsUrl ?: "")
                .post(body)
                .build()
    }

    /**
     * Post a report to collector using HTTP.
     */
    @JvmOverloads
    fun post(json: String, callback: CollectorPostCallback? = null) {
        getPostObservable(json)
                .compose<String>(Util.applySchedulers())
                .subscribe({ response ->
                    Timber.d("#Collector: response of collector $response")
                    callback?.response(true)
                }
                ) { throwable ->
                    Timber.d("#Collector: Exception in post to collector $throwable")
                    callback?.response(false)
                }
    }

    private fun getPostObservable(json: String): Observable<String> {
        return Observable.fromCallable {
            try {
                val request = makeRequest(json)
                val response = mClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Collector responded with code ${response.code}")
                }
                return@fromCallable response.body!!.string()
            } catch (e: IOException) {
                // propagate throws, so the IOException reaches the subscriber's error handler and
                // the callback receives false. The null return is never reached.
                Exceptions.propagate(e)

                return@fromCallable null
            }
        }
    }

    /**
     * Add message to local queue to send to collector in interval.
     */
    @JvmOverloads
    fun processMessage(flow: Flow, callback: CollectorPostCallback? = null) {
        val millis = timeInfo.getDeviceTime().millis
        Timber.d("Current device time: " + DateTime(millis))
        flow.deviceTime = millis

        // The listener sees every flow, even when collecting is turned off.
        sendListener?.onSend(flow)

        if (!send) {
            // collector is not enabled, so don't add the flow to the queue
            return
        }

        messageQueue.add(flow)

        if (mHttpsUrl == null) {
            return
        }

        val timeDiff = timeInfo.timeDiffMs
        // A callback forces a post at once. Without a known server time difference nothing is
        // sent, and the flow waits in the queue.
        if ((callback != null || messageQueue.size >= mNumberOfFlows) && timeDiff != null) {
            postMessages(messageQueue, timeDiff, callback)
        }
    }

    private fun postMessages(messageQueue: Queue<Flow>, timeDiff: Long, callback: CollectorPostCallback? = null) {
        // Server time is the device time plus the offset. For example, device time 1000 with an
        // offset of 250 gives 1250. Flows that already have a time keep it.
        setServerTimes(messageQueue, timeDiff)
        Timber.d("postMessage $messageQueue")
        if (messageQueue.size > 0) {
            // The flows are not removed from the queue here.
            post(getProtectedMessage(messageQueue), callback)
            // After each post the periodic timer starts over, so the next periodic send comes one
            // full period after this one.
            runSendingReport()
        } else {
            // An empty queue counts as a successful send.
            callback?.response(true)
        }
    }

    private fun setServerTimes(messageQueue: Queue<Flow>, timeDiff: Long) {
        for (flow in messageQueue) {
            if (flow.time == null) {
                flow.time = flow.deviceTime + timeDiff
            }
        }
    }

    fun getProtectedMessage(messageQueue: Queue<Flow>?, timeDiff: Long? = null): String {
        if (messageQueue != null && timeDiff != null) setServerTimes(messageQueue, timeDiff)
        // A null queue throws here, even when a time difference is given.
        return ProtectedMessage(messageQueue!!, mAppSecret.orEmpty(), mClientId.orEmpty()).toJsonObject()
    }

    /**
     * Attempt to send all messages stored in the queue.
     *
     * @return true if attempt to send flows can be performed
     */
    fun sendPendingMessages(callback: CollectorPostCallback? = null): Boolean {
        val timeDiff = timeInfo.timeDiffMs
        // Until the collector's address is known the flows wait in the queue, as in processMessage.
        if (timeDiff != null && mHttpsUrl != null) {
            postMessages(messageQueue, timeDiff, callback)
            return true
        } else {
            callback?.response(false)
            return false
        }
    }

    /**
     * Flush pending messages and stop period sending
     */
    fun sendPendingMessagesAndStopPeriodicSending() {
        Timber.d("sendPendingMessagesAndStopPeriodicSending")
        sendPendingMessages()
        cancelSendingReport()
    }

    fun cancelSendingReport() {
        Timber.d("scheduledTask is cancel")
        sSendReport.cancel()
    }

    /**
     * Delay and period has to be configure before call this method
     */
    private fun runSendingReport() {
        // The periodic task sends only when the time difference is known, and it posts everything
        // in the queue with no size limit.
        sSendReport.runDelayedRepeating(reportDelayMs, reportPeriodMs) { sendPendingMessages() }
    }
}

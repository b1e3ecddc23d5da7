/*
 * Repeatedly polls the message repository for a heartbeat and publishes the message count and an
 * overlay message through state flows. start runs on the main dispatcher: it checks that the user
 * has marketing messages enabled, fetches the heartbeat on the IO dispatcher, updates both flows,
 * waits the server's next interval (or 3600 s) and relaunches itself. Failures are logged and
 * retried after 3600 s.
 */
package cz.garrolix.android.repository.messages

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.entities.marketing_messages.Heartbeat
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.repository.MessageRepository
import cz.garrolix.android.repository.UserRepository

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await

import timber.log.Timber

private const val NEXT_UPDATE_FALLBACK_S = 3600L

@Singleton
class HeartBeatManager @Inject constructor(
        private val messageRepository: MessageRepository,
        private val userRepository: UserRepository
) {
    private val heartBeatSupervisorJob = SupervisorJob()
    private val heatBeatScope = CoroutineScope(Dispatchers.Main + heartBeatSupervisorJob)

    private val _overlayMessage = MutableStateFlow<MarketingMessage?>(null)
    val overlayMessage: StateFlow<MarketingMessage?> = _overlayMessage

    private val _messageCount = MutableStateFlow<Int?>(null)
    val messageCount: StateFlow<Int?> = _messageCount

    fun start() {
        heatBeatScope.launch {
            try {
                val userInfo = userRepository.getUserInfoSuspend()
                // If marketing messages are disabled, the loop ends without rescheduling and the
                // flows keep their last values.
                if (!userInfo.services.isMarketingMessagesEnabled()) return@launch

                val dataResponse: Optional<Heartbeat> = withContext(Dispatchers.IO) {
                    messageRepository.heartbeat().await()
                }
                val heartbeat = dataResponse.getOrNull()

                _messageCount.value = heartbeat?.getUpdateMessageCount()
                _overlayMessage.value = heartbeat?.getShowMessage()
                // Poll again after the interval given by the server
                val next = heartbeat?.next ?: NEXT_UPDATE_FALLBACK_S
                delay(TimeUnit.SECONDS.toMillis(next))
                // Calling start launches a new child coroutine, so this one completes instead of
                // nesting, and clear still reaches the new one through the shared supervisor job.
                start()
            } catch (e: Throwable) {
                Timber.e(e)
                delay(TimeUnit.SECONDS.toMillis(NEXT_UPDATE_FALLBACK_S))
                start()
            }
        }
    }

    fun clear() {
        // Only the children are cancelled; the supervisor job stays active, so start can be called
        // again afterwards.
        heartBeatSupervisorJob.children.forEach {
            it.cancel()
        }
    }

    fun clearActiveOverlayMessage() {
        _overlayMessage.value = null
    }

    /**
     * A count of 1 becomes null rather than 0, so null stands for no messages; a null count stays
     * null.
     */
    fun decrementMessageCount() {
        _messageCount.value?.let { currentCount ->
            if (currentCount > 1) {
                _messageCount.value = currentCount - 1
            } else {
                _messageCount.value = null
            }
        }
    }
}

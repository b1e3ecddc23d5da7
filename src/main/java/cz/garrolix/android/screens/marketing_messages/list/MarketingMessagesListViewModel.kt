/*
 * Loads marketing messages from the repository on the IO dispatcher, wraps each one with a mutable
 * read flag, and publishes the list through a StateFlow alongside LiveData loading and empty
 * flags. initLoad fetches only until one load succeeds, while getMessages can be called directly
 * to reload. A click on an unread message reports a read action, decrements the heartbeat unread
 * count, clears the active overlay if it shows that same message, and then marks the wrapper read.
 * Back presses are forwarded to the shared Rx bus.
 */
package cz.garrolix.android.screens.marketing_messages.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.collector.model.flowType.MarketingMessageAction
import cz.garrolix.android.collector.reporter.MarketingMessageActionReporter
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.MessageRepository
import cz.garrolix.android.repository.messages.HeartBeatManager
import cz.garrolix.android.utils.collector.SourcePlay
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber
import cz.garrolix.android.utils.collector.MarketingMessageAction as MarketingMessageActionType

@HiltViewModel
class MarketingMessagesListViewModel @Inject constructor(private val messageRepository: MessageRepository,
                                                         private val marketingMessageActionReporter: MarketingMessageActionReporter,
                                                         private val heartBeatManager: HeartBeatManager,
                                                         private val mainRxBus: MainRxBus) : ViewModel() {

    /**
     * Set only when the fetch completes without throwing, even if the result is empty, so a failed
     * load lets a later initLoad try again.
     */
    private var initDataLoaded = false
    private val _messages = MutableStateFlow(emptyList<MarketingMessageWrapper>())
    val messages: StateFlow<List<MarketingMessageWrapper>> = _messages
    val isLoadingState = MutableLiveData(true)
    val emptyState = MutableLiveData(false)
    private var sourceScreen = SourcePlay.MARKETING_MESSAGE

    fun initLoad() {
        if (initDataLoaded) return
        getMessages()
    }

    fun getMessages() {
        isLoadingState.value = true
        viewModelScope.launch {
            val wrappedMessages = try {
                // The Rx result is awaited off the main thread, and a null from getOrNull becomes
                // an empty list.
                val messages = withContext(Dispatchers.IO) {
                    messageRepository.getMarketingMessages().await()
                }.getOrNull().orEmpty()
                messages.map {
                    MarketingMessageWrapper(it, it.isRead())
                }.also { initDataLoaded = true }
            } catch (e: Throwable) {
                Timber.e(e)
                emptyList()
            }
            // This runs back on viewModelScope's main dispatcher, so the LiveData values can be
            // assigned directly.
            isLoadingState.value = false
            emptyState.value = wrappedMessages.isEmpty()
            _messages.value = wrappedMessages
        }
    }

    fun messageOnClick(message: MarketingMessage) {
        // The wrapper is found by id in the loaded list, so the read state comes from that list
        // and not from the message passed in.
        val wrapper = _messages.value.firstOrNull { it.message.id == message.id }
        val activeOverlayMessageId = heartBeatManager.overlayMessage.value?.id
        // Only the first click on a listed unread message reports and decrements, so repeated
        // clicks cannot lower the count twice.
        if (wrapper != null && !wrapper.read) {
            marketingMessageActionReporter.report(
                MarketingMessageAction(
                    message.id,
                    sourceScreen.id,
                    MarketingMessageActionType.READ.id
                )
            )
            heartBeatManager.decrementMessageCount()

            val markedMessageId = wrapper.message.id
            if (activeOverlayMessageId != null && markedMessageId == activeOverlayMessageId) {
                heartBeatManager.clearActiveOverlayMessage()
            }
        }
        // The flag is changed on the existing wrapper and _messages is not reassigned, so
        // collectors receive no new emission.
        wrapper?.let { it.read = true }
    }

    fun onBackPressed() {
        mainRxBus.goBackEvent.post()
    }
}

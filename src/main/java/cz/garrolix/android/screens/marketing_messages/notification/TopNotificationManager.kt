/*
 * Drives a top sheet notification that shows one marketing message's image and headline, and
 * reports user actions through single-shot events. init must run with a binding before
 * showTopSheet, because all view work returns early without one, and clear drops the binding,
 * sheet and message. The sendDismissState flag decides whether hiding or collapsing the sheet
 * emits sendDismissEvent. The close button hides with the flag on, while a tap on the overlay
 * hides with it off and emits openMessageEvent instead. While the sheet slides, its vertical
 * position is emitted through notificationYPosition.
 */
package cz.garrolix.android.screens.marketing_messages.notification

import android.view.View
import com.bumptech.glide.Glide
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.databinding.TopSheetNotificationBinding
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.ui.TopSheetBehavior
import javax.inject.Inject
import timber.log.Timber

class TopNotificationManager @Inject constructor() {

    private var binding: TopSheetNotificationBinding? = null

    private var message: MarketingMessage? = null
    /**
     * When true, a sheet that becomes hidden or collapsed emits sendDismissEvent for the current
     * message. init, showTopSheet and clear all reset it to true.
     */
    private var sendDismissState: Boolean = true

    private var topNotificationSheet: TopSheetBehavior<View>? = null

    val openMessageEvent = SingleLiveEvent.Data<MarketingMessage>()
    val sendDismissEvent = SingleLiveEvent.Data<MarketingMessage>()
    val notificationYPosition = SingleLiveEvent.Data<Float>()

    /**
     * Prepares the manager
     * @param binding Binding for the top sheet notification view
     */
    fun init(binding: TopSheetNotificationBinding) {
        this.binding = binding
        sendDismissState = true
        message = null
        initTopNotificationSheet()
    }

    fun showTopSheet(marketingMessage: MarketingMessage) {
        sendDismissState = true
        message = marketingMessage
        setNotificationTopSheet(marketingMessage)
        topNotificationSheet?.state = TopSheetBehavior.STATE_EXPANDED
    }

    fun hideTopSheet(sendDismiss: Boolean) {
        sendDismissState = sendDismiss
        topNotificationSheet?.state = TopSheetBehavior.STATE_HIDDEN
    }

    private fun initTopNotificationSheet() {
        val binding = this.binding ?: return
        // The behavior may be null, in which case every later state change is skipped. It starts
        // hidden and skips the collapsed state.
        topNotificationSheet = TopSheetBehavior.from(binding.topSheetNotificationRoot)?.apply {
            isSkipCollapsed = true
            state = TopSheetBehavior.STATE_HIDDEN
        }
        topNotificationSheet?.setTopSheetCallback(object :
            TopSheetBehavior.TopSheetCallback {
            override fun onStateChanged(bottomSheet: View, @TopSheetBehavior.State newState: Int) {
                message?.let {
                    // Dismissal is reported only while a message is set and the flag allows it.
                    // Both hidden and collapsed count as a dismissal.
                    if (sendDismissState && (newState == TopSheetBehavior.STATE_HIDDEN ||
                                newState == TopSheetBehavior.STATE_COLLAPSED)
                    ) {
                        sendDismissEvent.call(it)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // For example, a 200 px tall sheet at slideOffset 0.5 emits 100f.
                val yPos = bottomSheet.height * slideOffset
                notificationYPosition.call(yPos)
            }
        })
    }

    private fun setNotificationTopSheet(marketingMessage: MarketingMessage) {
        val binding = binding ?: return
        // A failure from Glide, or a missing context, is only logged. The headline and click
        // listeners below are still set.
        runCatching {
            binding.image.context?.let { context ->
                Glide.with(context)
            } ?: run {
                Timber.e("Context is null.")
                null
            }
        }.onSuccess {
            it?.load(marketingMessage.image)
                ?.centerCrop()
                ?.into(binding.image)
        }.onFailure { e -> Timber.e(e) }
        binding.title.text = marketingMessage.headline
        binding.clickOverlay.setOnClickListener {
            // Hiding with the flag off keeps opening the message from also emitting a dismiss.
            hideTopSheet(false)
            openMessageEvent.call(marketingMessage)
        }
        binding.close.setOnClickListener {
            hideTopSheet(true)
        }
    }

    fun clear() {
        binding = null
        sendDismissState = true
        message = null
        topNotificationSheet = null
    }
}

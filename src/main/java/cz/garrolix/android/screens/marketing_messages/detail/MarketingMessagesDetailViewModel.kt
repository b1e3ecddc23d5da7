/*
 * Derives visibility on the detail screen from a message and its views: the bottom gradient needs
 * a visible link button and a scroll view that is not yet at its end.
 */
package cz.garrolix.android.screens.marketing_messages.detail

import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.extensions.isNotNullOrEmpty
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import javax.inject.Inject

class MarketingMessagesDetailViewModel @Inject constructor(): ViewModel() {

    fun isBottomGradientVisible(scrollView: ScrollView, message: MarketingMessage): Boolean {
        return isLinkButtonVisible(message) && !isScrolledToBottom(scrollView)
    }

    fun isLinkButtonVisible(message: MarketingMessage): Boolean {
        return message.link.isNotNullOrEmpty
    }

    fun getTitlePositionTrigger(titleView: AppCompatTextView): Float {
        return titleView.y + titleView.height
    }

    private fun isScrolledToBottom(scrollView: ScrollView): Boolean {
        val view = scrollView.getChildAt(0)
        if (view != null) {
            // Child bottom 1500, view height 1000 and scrollY 500 give 0, which counts as the
            // bottom; with no child the result is false, so the gradient can still show.
            val diff = view.bottom - (scrollView.height + scrollView.scrollY)
            return diff <= 0
        }
        return false
    }
}

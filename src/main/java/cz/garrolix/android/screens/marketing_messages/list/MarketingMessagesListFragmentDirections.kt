/*
 * Builds the navigation action from the marketing message list to its detail screen, packing the
 * chosen message into the arguments Bundle under the key "message", the same key that
 * MarketingMessagesDetailFragmentArgs.fromBundle reads.
 */
package cz.garrolix.android.screens.marketing_messages.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrolix.android.R
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import java.io.Serializable

class MarketingMessagesListFragmentDirections private constructor() {
    private data class ActionMarketingMessagesListFragmentToMarketingMessagesDetailFragment(
        val message: MarketingMessage
    ) : NavDirections {
        /**
         * Identifies the action defined in the navigation resources; the navigation controller
         * resolves the destination from this id.
         */
        override val actionId: Int =
            R.id.action_marketingMessagesListFragment_to_marketingMessagesDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, and its storage form follows the same class
                // check used by the detail arguments, so both sides agree.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MarketingMessage::class.java)) {
                    result.putParcelable("message", this.message as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MarketingMessage::class.java)) {
                    result.putSerializable("message", this.message as Serializable)
                } else {
                    throw UnsupportedOperationException(MarketingMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionMarketingMessagesListFragmentToMarketingMessagesDetailFragment(message: MarketingMessage): NavDirections =
            ActionMarketingMessagesListFragmentToMarketingMessagesDetailFragment(message)
    }
}

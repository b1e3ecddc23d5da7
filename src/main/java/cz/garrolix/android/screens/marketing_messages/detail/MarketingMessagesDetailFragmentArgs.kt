/*
 * Carries the marketing message that the detail screen receives through navigation, converting it
 * to and from a Bundle or a SavedStateHandle under the single key "message". toBundle and
 * toSavedStateHandle write the argument. fromBundle and fromSavedStateHandle read it back, and
 * throw IllegalArgumentException when the key is absent or holds null. Every path picks the
 * storage form by checking whether the MarketingMessage class implements Parcelable, else
 * Serializable, and throws UnsupportedOperationException when it implements neither.
 */
package cz.garrolix.android.screens.marketing_messages.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import java.io.Serializable

data class MarketingMessagesDetailFragmentArgs(
    val message: MarketingMessage
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the MarketingMessage class, not on the instance, so every message
        // takes the same branch; Parcelable is chosen first when the class implements both.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MarketingMessage::class.java)) {
            result.set("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketingMessage::class.java)) {
            result.set("message", this.message as Serializable)
        } else {
            throw UnsupportedOperationException(MarketingMessage::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketingMessagesDetailFragmentArgs {
            // Setting the class loader before reading lets the bundle rebuild a parcelled
            // MarketingMessage using the app's own classes.
            bundle.classLoader = MarketingMessagesDetailFragmentArgs::class.java.classLoader
            val __message : MarketingMessage?
            if (bundle.containsKey("message")) {
                if (Parcelable::class.java.isAssignableFrom(MarketingMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(MarketingMessage::class.java)) {
                    // Bundle.get returns whatever Parcelable or Serializable value was stored
                    // under the key, and the cast turns it into a MarketingMessage or null.
                    __message = bundle.get("message") as MarketingMessage?
                } else {
                    throw UnsupportedOperationException(MarketingMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the returned args never hold a null message.
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return MarketingMessagesDetailFragmentArgs(__message)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MarketingMessagesDetailFragmentArgs {
            // Unlike fromBundle, no class loader is set here; the value is read from the handle as
            // it was stored.
            val __message : MarketingMessage?
            if (savedStateHandle.contains("message")) {
                if (Parcelable::class.java.isAssignableFrom(MarketingMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(MarketingMessage::class.java)) {
                    __message = savedStateHandle.get<MarketingMessage?>("message")
                } else {
                    throw UnsupportedOperationException(MarketingMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return MarketingMessagesDetailFragmentArgs(__message)
        }
    }
}

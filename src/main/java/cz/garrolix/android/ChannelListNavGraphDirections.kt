/*
 * Builds navigation directions for two global actions, the channel list and the channel grid. Each
 * action carries a Channel.ChannelType under the key "type". Callers get them through the
 * companion factory functions as NavDirections. Each read of arguments builds a new Bundle and
 * picks Parcelable or Serializable storage by checking ChannelType's class at run time.
 */
package cz.garrolix.android

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import cz.garrolix.android.entities.playbase.Channel

import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class ChannelListNavGraphDirections private constructor() {
    private data class ActionGlobalChannelListFragment(val type: Channel.ChannelType) : NavDirections {
        override val actionId: Int get() = R.id.action_global_channelListFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first. A Kotlin enum that does not implement Parcelable is
            // Serializable through java.lang.Enum, so it takes the second branch. A type that is
            // neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(Channel.ChannelType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * This works the same way as ActionGlobalChannelListFragment but carries the grid action id.
     * As data classes, two directions with the same type are equal.
     */
    private data class ActionGlobalChannelGridFragment(val type: Channel.ChannelType) :
            NavDirections {
        override val actionId: Int get() = R.id.action_global_channelGridFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Channel.ChannelType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(Channel.ChannelType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionGlobalChannelListFragment(type: Channel.ChannelType): NavDirections =
                ActionGlobalChannelListFragment(type)

        fun actionGlobalChannelGridFragment(type: Channel.ChannelType): NavDirections =
                ActionGlobalChannelGridFragment(type)
    }
}

/*
 * Exposes the two global channel navigation actions under this fragment's name, each passing the
 * channel type unchanged to the nav graph's directions. The private constructor leaves only the
 * companion functions usable.
 */
package cz.garrolix.android.screens.channels

import androidx.navigation.NavDirections
import cz.garrolix.android.ChannelListNavGraphDirections
import cz.garrolix.android.entities.playbase.Channel

class ChannelEmptyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalChannelListFragment(type: Channel.ChannelType): NavDirections {
            return ChannelListNavGraphDirections.actionGlobalChannelListFragment(type)
        }

        fun actionGlobalChannelGridFragment(type: Channel.ChannelType): NavDirections {
            return ChannelListNavGraphDirections.actionGlobalChannelGridFragment(type)
        }
    }
}

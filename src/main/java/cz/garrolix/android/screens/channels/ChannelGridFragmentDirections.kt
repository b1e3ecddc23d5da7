package cz.garrolix.android.screens.channels

import androidx.navigation.NavDirections
import cz.garrolix.android.ChannelListNavGraphDirections
import cz.garrolix.android.entities.playbase.Channel

/**
 * Offers the channel list graph's two global actions, to the list fragment or to the grid
 * fragment, each carrying the given channel type. The private constructor leaves only the
 * companion functions usable.
 */
public class ChannelGridFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalChannelListFragment(type: Channel.ChannelType):
        NavDirections = ChannelListNavGraphDirections.actionGlobalChannelListFragment(type)

    public fun actionGlobalChannelGridFragment(type: Channel.ChannelType):
        NavDirections = ChannelListNavGraphDirections.actionGlobalChannelGridFragment(type)
  }
}

/*
 * Builds the global navigation actions to the list and grid channel screens by passing the
 * ChannelType on to the nav-graph directions.
 */
package cz.garrolix.android.screens.channels

import androidx.navigation.NavDirections
import cz.garrolix.android.ChannelListNavGraphDirections
import cz.garrolix.android.entities.playbase.Channel.ChannelType

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
public class ChannelListFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalChannelListFragment(type: ChannelType): NavDirections =
        ChannelListNavGraphDirections.actionGlobalChannelListFragment(type)

    public fun actionGlobalChannelGridFragment(type: ChannelType): NavDirections =
        ChannelListNavGraphDirections.actionGlobalChannelGridFragment(type)
  }
}

/*
 * An empty fragment with no layout or behaviour of its own.
 */
package cz.garrolix.android.screens.channels

import androidx.fragment.app.Fragment

class ChannelEmptyFragment : Fragment()

/*
 * Shows the channels of one type in a vertical staggered grid of four columns. onViewCreated
 * widens the list's side padding from a dimension resource, then passes the navigation argument's
 * type to the inherited view model. observeData sends each channel list the view model emits to
 * the injected adapter. It collects in the view's lifecycle scope, so collection stops when the
 * view is destroyed.
 */
package cz.garrolix.android.screens.channels

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cz.garrolix.android.R
import cz.garrolix.android.screens.channels.adapters.ChannelGridAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Number of spans in each row of the staggered grid.
 */
private const val GRID_COLUMNS = 4

@AndroidEntryPoint
class ChannelGridFragment : Hilt_ChannelGridFragment() {

    @Inject
    lateinit var channelGridAdapter: ChannelGridAdapter
    private val args: ChannelGridFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.channel_list_grid_horizontal_padding)
        // If binding or its list is null, the padding change is skipped.
        binding?.list?.run {
            // Only the left and right padding are replaced; the current top and bottom padding are
            // kept.
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }
        viewModel.init(args.type)
    }

    override fun observeData() {
        viewModel.channels
            .onEach { channelGridAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun setUpChannelList() {
        binding?.list?.run {
            adapter = channelGridAdapter
            // VERTICAL scrolls up and down with GRID_COLUMNS spans across.
            layoutManager = StaggeredGridLayoutManager(GRID_COLUMNS, StaggeredGridLayoutManager.VERTICAL)
        }
    }
}

package cz.garrolix.android.screens.channels

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.screens.channels.adapters.ChannelListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ChannelListFragment : Hilt_ChannelListFragment() {

    @Inject
    lateinit var channelListAdapter: ChannelListAdapter
    private val args: ChannelListFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the same init as the grid view, but without padding changes; the list keeps its
        // layout padding.
        viewModel.init(args.type)
    }

    override fun observeData() {
        // Collection is tied to the view's lifecycleScope, so it is cancelled when the view is
        // destroyed and a new one starts with the next view.
        viewModel.channels
            .onEach { channelListAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun setUpChannelList() {
        binding?.list?.run {
            adapter = channelListAdapter
            // A vertical single-column layout, unlike the four-column staggered grid.
            layoutManager = LinearLayoutManager(context)
        }
    }
}

/*
 * Shared base for channel screens: it inflates the channels layout, keeps the binding only while
 * the view exists, and runs the view model's channel refresh only between resume and pause.
 * Subclasses supply setUpChannelList and observeData, which run in that order once the view is
 * created.
 */
package cz.garrolix.android.screens.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import cz.garrolix.android.databinding.FragmentChannelsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ChannelBaseFragment : Hilt_ChannelBaseFragment() {

    /**
     * Null outside the span from onCreateView to onDestroyView, so subclasses must reach it
     * null-aware.
     */
    protected var binding: FragmentChannelsBinding? = null

    protected val viewModel by viewModels<ChannelsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChannelsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpChannelList()
        observeData()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no view references after its view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setChannelsRefresh()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelChannelsRefresh()
    }

    abstract fun setUpChannelList()
    abstract fun observeData()
}

/*
 * Hosts a nested navigation graph for marketing messages. newInstance packs an optional message
 * into the fragment arguments. onCreateView copies that message into the view model before
 * inflating the layout that holds the nav host. onBackPressed pops the inner back stack.
 */
package cz.garrolix.android.screens.marketing_messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import cz.garrolix.android.R
import cz.garrolix.android.databinding.FragmentMarketingMessagesRootBinding
import cz.garrolix.android.entities.marketing_messages.MarketingMessage

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketingMessagesRootFragment : Hilt_MarketingMessagesRootFragment() {

    private val viewModel: MarketingMessagesRootViewModel by viewModels()
    /**
     * Resolved without synchronization on first use, so it must be first read after the view
     * containing the nav host fragment has been created.
     */
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        (childFragmentManager.findFragmentById(R.id.marketingMessagesNavHostFragment) as NavHostFragment).navController
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or a null stored message both leave the view model value null; this
        // runs on each view creation and overwrites any earlier value.
        viewModel.marketingMessageArg = arguments?.let {
            BundleCompat.getParcelable(it, ARG_MARKETING_MESSAGE, MarketingMessage::class.java)
        }
        val binding = FragmentMarketingMessagesRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun onBackPressed(): Boolean {
        // Returning false lets the caller handle back itself: while not started, and also when
        // popBackStack has nothing left above the start destination.
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            navController.popBackStack()
        } else {
            false
        }
    }

    companion object {

        private const val ARG_MARKETING_MESSAGE = "arg.marketing_message"

        fun newInstance(marketingMessage: MarketingMessage? = null): MarketingMessagesRootFragment {
            val fragment = MarketingMessagesRootFragment()
            val args = Bundle()
            // A null message is stored as is and reads back as null in onCreateView.
            args.putParcelable(ARG_MARKETING_MESSAGE, marketingMessage)
            fragment.arguments = args
            return fragment
        }
    }
}

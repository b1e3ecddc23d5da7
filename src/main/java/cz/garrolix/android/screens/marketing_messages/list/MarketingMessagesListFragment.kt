/*
 * Shows the marketing messages in a swipe-to-refresh list, with a toolbar and an empty-state text
 * and icon. The list view model provides the messages as a flow and the loading and empty flags as
 * LiveData, and the fragment binds these to the adapter and views. Both a tapped item and a
 * message argument held on the shared root view model go through messageOnClick, which informs the
 * list view model and navigates to the detail screen. onViewCreated wires every view and observer
 * before calling initLoad.
 */
package cz.garrolix.android.screens.marketing_messages.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentMarketingMessagesListBinding
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.screens.marketing_messages.MarketingMessagesRootFragment
import cz.garrolix.android.screens.marketing_messages.MarketingMessagesRootViewModel
import cz.garrolix.android.screens.marketing_messages.adapter.MarketingMessagesListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MarketingMessagesListFragment : Hilt_MarketingMessagesListFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the helpers reach it through binding?.
     * and do nothing when no view exists.
     */
    private var binding: FragmentMarketingMessagesListBinding? = null
    private val viewModel by viewModels<MarketingMessagesListViewModel>()
    /**
     * Assigned in onAttach; reading it before then throws because it is lateinit.
     */
    private lateinit var rootViewModel: MarketingMessagesRootViewModel

    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var marketingMessagesListAdapter: MarketingMessagesListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The root view model is shared through the nearest MarketingMessagesRootFragment ancestor
        val rootFragment = generateSequence<Fragment>(this) { it.parentFragment }
            .filterIsInstance<MarketingMessagesRootFragment>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Parent MarketingMessagesRootFragment of ${javaClass.simpleName} does not exist"
            )
        // Scoping the provider to the root fragment gives every child under that root the same
        // view model instance.
        rootViewModel = ViewModelProvider(rootFragment)[MarketingMessagesRootViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMarketingMessagesListBinding.inflate(inflater, container, false)
            .apply { root.setTag(TestingTag.SCREEN_MARKETING_MESSAGES.id) }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setTranslations()
        setUpList()
        observeData()

        // Runs last so the adapter and observers are already in place when the first results
        // arrive.
        viewModel.initLoad()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding views that are being torn down, for
        // example while it sits on the back stack.
        binding = null
        super.onDestroyView()
    }

    private fun setToolbar() {
        binding?.apply {
            toolbar.title = stringProvider.tr(Translation.NOTIFICATIONS_TITLE)
            toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        }
    }

    private fun observeData() {
        // Collected in the view's lifecycleScope, so this collection ends at onDestroyView and a
        // new one starts each time the view is recreated.
        viewModel.messages
            .onEach {
                marketingMessagesListAdapter.submitList(it)
                // The pending argument is only handled once the list has content, so the detail
                // screen opens over a filled list.
                if (it.isNotEmpty()) {
                    openMarketingMessageArgIfNeeded()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Drives the refresh spinner for both the initial load and pull-to-refresh.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { binding?.swipeRefreshLayout?.isRefreshing = it }

        viewModel.emptyState.observe(viewLifecycleOwner) { toggleEmptyNotificationsState(it) }
    }

    private fun setUpList() {
        binding?.apply {
            // A pull only requests messages; the spinner is stopped through isLoadingState, not
            // here.
            swipeRefreshLayout.setOnRefreshListener { viewModel.getMessages() }

            marketingMessagesListAdapter.onClick = ::messageOnClick
            list.adapter = marketingMessagesListAdapter
            // A new layout manager is needed each time because the RecyclerView is recreated with
            // the view.
            list.layoutManager = LinearLayoutManager(list.context)
        }
    }

    private fun setTranslations() {
        binding?.apply {
            emptyStateText.text = stringProvider.tr(Translation.NO_NOTIFICATIONS)
        }
    }

    private fun toggleEmptyNotificationsState(isActive: Boolean) {
        binding?.apply {
            emptyStateText.isVisible = isActive
            emptyStateIcon.isVisible = isActive
        }
    }

    private fun openMarketingMessageArgIfNeeded() {
        rootViewModel.marketingMessageArg?.let { marketingMessage ->
            messageOnClick(marketingMessage)
            // Cleared after navigating, so later emissions from a refresh or from returning to
            // this screen do not open the same message again.
            rootViewModel.marketingMessageArg = null
        }
    }

    /**
     * Called by the adapter for taps and by openMarketingMessageArgIfNeeded; the view model is
     * told before navigation starts.
     */
    fun messageOnClick(marketingMessage: MarketingMessage) {
        viewModel.messageOnClick(marketingMessage)

        safeNavigate(
            MarketingMessagesListFragmentDirections.actionMarketingMessagesListFragmentToMarketingMessagesDetailFragment(
                marketingMessage
            )
        )
    }
}

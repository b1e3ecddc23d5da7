/*
 * Shows the home screen as a vertical list of catalog sections whose paging data comes from
 * HomeScreenViewModel. When the view model reports a disabled home screen, the fragment swaps to a
 * second frame that shows a partner logo. Marketing overlay messages appear in a top sheet run by
 * TopNotificationManager, and the list's top padding follows that sheet. onCreate gets the single
 * adapter, onCreateView attaches it to the list, and onViewCreated sets up the top sheet before
 * observeData registers the observers and finally calls viewModel.init(). Item clicks either start
 * playback through the view model or post a detail event on MainRxBus.
 */
package cz.garrolix.android.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setSpaceBetweenItems
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.content.adapter.CatalogContentAdapter
import cz.garrolix.android.databinding.FragmentHomeScreenBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.messages.HeartBeatManager
import cz.garrolix.android.screens.marketing_messages.notification.TopNotificationManager
import cz.garrolix.android.util.getInitPageCount
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class HomeScreenFragment : Hilt_HomeScreenFragment() {

    private val viewModel: HomeScreenViewModel by viewModels()

    /**
     * Set in onCreateView. Later uses go through safe calls, so they do nothing while it is null.
     */
    private var binding: FragmentHomeScreenBinding? = null

    /**
     * Created once per fragment instance, so the same adapter is reattached each time the view is
     * recreated.
     */
    private var sectionAdapter: CatalogContentAdapter? = null

    /**
     * Holds the pending auto-hide coroutine so that a new or cleared overlay message can cancel
     * the old countdown.
     */
    private var notificationAutoHideJob: Job? = null

    /**
     * Holds the pending scroll so that only the latest scroll request runs.
     */
    private var scrollToTopJob: Job? = null

    @Inject
    lateinit var sectionAdapterProvider: Provider<CatalogContentAdapter>

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var topNotificationManager: TopNotificationManager

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var heartBeatManager: HeartBeatManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the provider here rather than in onCreateView, so one adapter is kept for the
        // fragment's whole life.
        sectionAdapter = sectionAdapterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeScreenBinding.inflate(inflater, container, false).apply {
            // Lets UI tests find the home screen root.
            root.tag = TestingTag.SCREEN_HOME.id
            swipeRefreshLayout.setOnRefreshListener {
                reloadHomeScreen()
            }
            // This runs inside onCreateView, so the list gets the adapter created in onCreate.
            createCatalogAdapter(this)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTopNotification()
        viewModel.setupRateMessage()
        observeData()
    }

    override fun onDestroyView() {
        topNotificationManager.clear()
        // Releases the paging connection that observeData made, because the adapter outlives the
        // view.
        sectionAdapter?.disconnectPagingData()
        super.onDestroyView()
    }

    private fun observeData() {
        // Each emission shows the enabled frame and connects the new sections. This undoes what
        // disabledHomeScreenEvent sets.
        viewModel.sections.observe(viewLifecycleOwner) { homeScreen ->
            binding?.enabledHomeScreenContentFrame?.setVisible()
            binding?.disabledHomeScreenContentFrame?.setGone()

            // Passes the fragment's lifecycle, not the view's, along with the error callback and
            // the first page count for this device.
            sectionAdapter?.connectPagingData(
                lifecycle,
                homeScreen,
                ::categoryLoadOnError,
                getInitPageCount(requireContext())
            )
        }

        // Collected in the view's lifecycleScope, so this collection ends at onDestroyView and a
        // new one starts each time the view is recreated.
        heartBeatManager.overlayMessage
            .onEach { message ->
                setOverlayMessage(message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Opening a message is left to whoever listens on the app-wide bus.
        topNotificationManager.openMessageEvent.observe(viewLifecycleOwner) { message ->
            mainRxBus.openMarketingMessageDetailEvent.post(message)
        }

        topNotificationManager.sendDismissEvent.observe(viewLifecycleOwner) { message ->
            viewModel.discardOverlayMessage(message)
        }

        // Read once. Each position update adds to this base, so for a base of 16 and a position of
        // 120 the list's top padding becomes 136.
        val homeScreenTopPadding: Float = resources.getDimension(R.dimen.home_screen_top_padding)
        topNotificationManager.notificationYPosition.observe(viewLifecycleOwner) { position ->
            val top = homeScreenTopPadding + position

            binding?.sections?.setPadding(
                binding?.sections?.paddingLeft ?: 0,
                top.toInt(),
                binding?.sections?.paddingRight ?: 0,
                binding?.sections?.paddingBottom ?: 0
            )

            // If the list's scroll offset equals the sheet position, the list is scrolled to the
            // top. toInt() truncates toward zero, so an offset of 120 against a position of 120.7
            // gives -0.7, which becomes 0 and counts as equal.
            val scrollPadding = binding?.sections?.computeVerticalScrollOffset() ?: 0

            if ((scrollPadding - position).toInt() == 0) {
                scrollToTop()
            }
        }

        viewModel.emptyTranslationsEvent.observe(viewLifecycleOwner) {
            showErrorMessage(getString(R.string.translations_sync_failed))
        }

        viewModel.reloadHomeScreenEvent.observe(viewLifecycleOwner) {
            reloadHomeScreen()
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { loading ->
            binding?.swipeRefreshLayout?.isRefreshing = loading
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            showErrorMessage(error)
        }

        // logoUrl may be null. Paging is disconnected before the frames are swapped, and the
        // enabled frame comes back only on the next sections emission.
        viewModel.disabledHomeScreenEvent.observe(viewLifecycleOwner) { logoUrl ->
            sectionAdapter?.disconnectPagingData()
            binding?.enabledHomeScreenContentFrame?.setGone()
            binding?.disabledHomeScreenContentFrame?.setVisible()
            setDisabledHomeScreenPartnerLogo(logoUrl)
        }

        // Only a true result is reported back. A false result, or null when there is no adapter,
        // skips onFavoriteChannelsUpdated.
        viewModel.favoriteChannelsRefreshEvent.observe(viewLifecycleOwner) {
            sectionAdapter?.refreshNestedAdapterByContentType("favoriteChannels")
                ?.let { success ->
                    if (success) viewModel.onFavoriteChannelsUpdated()
                }
        }

        // Called last, once every observer above is registered.
        viewModel.init()
    }

    /**
     * A null message hides the sheet. In both cases the old timer is cancelled, and a new one
     * starts only when the message carries a displayDuration.
     */
    private fun setOverlayMessage(message: MarketingMessage?) {
        if (message != null) {
            topNotificationManager.showTopSheet(message)
        } else {
            topNotificationManager.hideTopSheet(false)
        }

        val displayDuration: Long? = message?.displayDuration
        cancelOverlayMessageTimer()
        if (displayDuration != null) {
            setOverlayMessageTimer(displayDuration)
        }
    }

    private fun setOverlayMessageTimer(durationSeconds: Long) {
        // Uses the fragment's lifecycleScope, so the countdown survives view recreation. For
        // example, a duration of 5 gives a delay of 5000 ms before the active message is cleared.
        notificationAutoHideJob = lifecycleScope.launch {
            delay(TimeUnit.SECONDS.toMillis(durationSeconds))
            heartBeatManager.clearActiveOverlayMessage()
        }
    }

    private fun cancelOverlayMessageTimer() {
        notificationAutoHideJob?.cancel()
    }

    private fun reloadHomeScreen() {
        // Also used by pull-to-refresh and by reloadHomeScreenEvent.
        viewModel.getContentHomeScreen(getInitPageCount(requireContext()))
    }

    private fun categoryLoadOnError(categoryContentId: String, throwable: Throwable) {
        viewModel.categoryLoadOnError(categoryContentId, throwable)
    }

    private fun createCatalogAdapter(binding: FragmentHomeScreenBinding) {
        binding.sections.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = sectionAdapter
            recyclerView.setSpaceBetweenItems(CATEGORY_HORIZONTAL_SPACE_PX)
            // The listener ignores the third and fourth callback arguments.
            sectionAdapter?.onNestedItemClickListener = { item, section, _, _, itemPosition ->
                onItemClicked(item, section, itemPosition)
            }
        }
    }

    private fun goToDetail(item: Content?, section: Content, itemPosition: Int) {
        // Returns silently when the item, its id or the section id is null.
        val itemId = item?.id ?: return
        val sectionId = section.id ?: return

        val recommID: String? = section.recommendationMeta?.recommID
        // The order of these checks matters: a recommID wins even in the "bookmarkContent"
        // section, which then reports RECOMMENDATION.
        val source = when {
            recommID != null -> SourcePlay.RECOMMENDATION
            sectionId == "bookmarkContent" -> SourcePlay.BOOKMARK
            else -> SourcePlay.HOME_SCREEN
        }

        val homeScreenPlayData = viewModel.getHomeScreenPlayData(section, itemId, itemPosition)

        val collectorData = PlayCollectorData.SourcePlayCollectorData(
            source,
            itemId,
            item.showMeta?.mdbTitleID,
            recommID,
            homeScreenPlayCollectorData = homeScreenPlayData
        )
        // The detail screen itself is opened by the bus's listener.
        mainRxBus.openDetailEvent.post(DetailEvent(itemId, collectorData))
    }

    private fun onItemClicked(item: Content?, section: Content, itemPosition: Int) {
        Timber.d("onItemClicked:Content:$item")

        // Widgets with a playable item start playback directly instead of opening the detail
        val isWidget = section.id == "favoriteChannels" ||
            section.id == "continueWatching"

        // A "continueWatching" item whose legacyPlayable is null still falls through to
        // goToDetail.
        if (isWidget && item?.legacyPlayable != null) {
            viewModel.play(item, section, itemPosition)
        } else {
            goToDetail(item, section, itemPosition)
        }
    }

    private fun setupTopNotification() {
        // Runs from onViewCreated, after onCreateView has set the binding.
        binding?.topSheetOptions?.let { topNotificationManager.init(it) }
    }

    private fun setDisabledHomeScreenPartnerLogo(url: String?) {
        val binding = this.binding ?: return

        // The logo is fitted inside a square of this many pixels.
        val size = resources.getDimensionPixelSize(R.dimen.partner_logo_big)
        val context = binding.disabledHomeScreenPartnerLogo.context ?: run {
            Timber.e("Context is null.")
            return
        }

        // Glide.with can throw. That failure is logged and no logo is loaded, while load errors
        // show R.drawable.logo.
        runCatching {
            Glide.with(context)
        }.onSuccess { requestManager ->
            requestManager
                .load(url)
                .override(size, size)
                .centerInside()
                .error(R.drawable.logo)
                .into(binding.disabledHomeScreenPartnerLogo)
        }.onFailure { error ->
            Timber.e(error)
        }
    }

    private fun showErrorMessage(errorMessage: String) {
        // The message is dropped when there is no view.
        binding?.root?.let {
            Snackbar.make(it, errorMessage, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by the host when this screen becomes visible. onHide stops the same two refreshes.
     */
    fun onShow() {
        viewModel.startFavoriteChannelsRefresh()
        viewModel.startHomeScreenRefresh()
    }

    fun onHide() {
        viewModel.stopFavoriteChannelsRefresh()
        viewModel.stopHomeScreenRefresh()
    }

    private fun scrollToTop() {
        scrollToTopJob?.cancel()
        // The 50 ms delay lets the padding change from the position observer take effect first.
        // Cancelling the previous job means a burst of position updates scrolls only once.
        scrollToTopJob = lifecycleScope.launch {
            delay(50L)
            binding?.sections?.smoothScrollToPosition(0)
        }
    }

    companion object {
        /**
         * The spacing passed to setSpaceBetweenItems for the sections list in
         * createCatalogAdapter.
         */
        const val CATEGORY_HORIZONTAL_SPACE_PX = 64
        const val ITEM_VERTICAL_SPACE_PX = 32
    }
}

/*
 * Shows a day-by-day program list for the current playback, with a day switcher and a toolbar, and
 * hands all decisions to LocalEpgViewModel. Bus events (local EPG config, playback changes, home
 * button, calendar day picks) flow into the view model and the adapter. The view model's LiveData
 * flows back to drive the list, loading indicator, toolbar and item refreshes. Planning a
 * notification passes through a permission launcher created in onCreate. The binding and the bus
 * subscriptions live only between onCreateView and onDestroyView.
 */
package cz.garrolix.android.screens.local_epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cz.garrolix.android.adapter.LocalEpgAdapter
import cz.garrolix.android.common.extensions.isNotNullOrEmpty
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisibleOrInvisible
import cz.garrolix.android.common.media.queue.LocalEpg
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.FragmentLocalEpgBinding
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.screens.calendar.CalendarSheetManager
import cz.garrolix.android.util.getDayTitle
import cz.garrolix.android.util.getNotificationPermissionResult

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@AndroidEntryPoint
class LocalEpgFragment : Hilt_LocalEpgFragment() {

    @Inject
    lateinit var localEpgAdapter: LocalEpgAdapter

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var timeInfo: TimeInfo

    @Inject
    lateinit var calendarManager: CalendarSheetManager

    /**
     * Scoped to this fragment, so it survives view recreation and keeps its state while the view
     * is rebuilt.
     */
    internal val viewModel: LocalEpgViewModel by viewModels()
    /**
     * Holds only subscriptions tied to the current view; it is cleared, not disposed, so it can
     * accept new subscriptions when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every callback reaches
     * views through safe calls.
     */
    private var binding: FragmentLocalEpgBinding? = null
    private var notificationResult: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init()
        // Built in onCreate, before any view exists, so the launcher is ready when
        // planNotificationEvent later passes it to requestNotificationPermissionIfNeeded. On
        // grant, the pending playable is taken, discarded and then planned. On denial, it is
        // simply dropped.
        notificationResult = getNotificationPermissionResult(
            fragment = this,
            onPermissionGrantedListener = {
                viewModel.notificationPermissionUtil.getAndDiscardPendingData()?.let { viewModel.planNotification(it) }
            },
            onPermissionDeniedListener = {
                viewModel.notificationPermissionUtil.discardPendingData()
            },
            permissionDeniedWithNeverAskAgainText = tr(stringProvider, Translation.NO_NOTIFICATION_PERMISSIONS)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLocalEpgBinding.inflate(inflater, container, false).apply {
            binding = this
            root.tag = TestingTag.LOCAL_EPG_CONTAINER.id

            daySwitch.apply {
                dayPrevious.setOnClickListener { viewModel.previousDayClicked() }
                dayNext.setOnClickListener { viewModel.nextDayClicked() }
                // The calendar sheet opens only when the view model has a toolbar state. The
                // picked day comes back through calendarManager.selectedDayChanged in
                // subscribeData.
                dayTitle.setOnClickListener { viewModel.localEpgToolbarStateOrNull()?.let { calendarManager.showSheet(it) } }
            }

            setUpList(this)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeData()
        observeData()
    }

    override fun onDestroyView() {
        // Cleared before binding is nulled, so no bus callback runs against a destroyed view.
        viewDisposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        notificationResult = null
        super.onDestroy()
    }

    private fun subscribeData() {
        viewDisposables.addAll(
            mainRxBus.localEpgConfigEvent.subscribe { localEpgConfig ->
                setupLocalEpgAdapter(
                    localEpgConfig = localEpgConfig,
                    playable = viewModel.mediaController.playback?.playable
                )

                // Read after setupLocalEpgAdapter has switched the mode, so it reflects the config
                // just received rather than the previous one.
                val isQueueActive = localEpgAdapter.isQueueActive()
                viewModel.onPlaybackChanged(isQueueActive)

                // In queue mode the empty list gets the queue-specific message; Infinite config
                // gets the general one.
                val emptyStateText = tr(stringProvider, if (isQueueActive) Translation.NO_EPG_INFO_QUEUE else Translation.NO_EPG_INFO)
                binding?.empty?.setText(emptyStateText)
            },
            mainRxBus.playbackChangedEvent.subscribe {
                // Any playback change re-reports the adapter's current mode, without changing that
                // mode.
                viewModel.onPlaybackChanged(localEpgAdapter.isQueueActive())
            },
            mainRxBus.homeButtonEvent.subscribe {
                viewModel.stopLocalEpgRefreshJob()
            },
            calendarManager.selectedDayChanged.subscribe { date ->
                viewModel.moveToSpecificDay(date)
            }
        )
    }

    private fun observeData() {
        viewModel.planNotificationEvent.observe(viewLifecycleOwner) {
            val notificationPermissionUtil = viewModel.notificationPermissionUtil
            // The permission util either runs successAction at once or keeps the playable as
            // pending data, which the launcher callbacks from onCreate later plan or discard.
            notificationPermissionUtil.requestNotificationPermissionIfNeeded(
                pendingData = it,
                successAction = { playable -> viewModel.planNotification(playable) },
                result = notificationResult
            )
        }

        viewModel.refreshItemEvent.observe(viewLifecycleOwner) {
            localEpgAdapter.refreshItem(it)
        }

        viewModel.refreshItemsEvent.observe(viewLifecycleOwner) {
            localEpgAdapter.refreshItems()
        }

        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            binding?.progressBar?.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
            binding?.dataContainer?.setVisibility(if (isLoading) View.GONE else View.VISIBLE)
        }

        // Only the "else" branch uses the date; VOD and PVR playables hide the day switcher
        // regardless of it.
        viewModel.localEpgToolbarState.observe(viewLifecycleOwner) { date ->
            val binding = binding ?: return@observe

            val currentPlayable = viewModel.getCurrentPlayable()
            val currentDate = date.getOrNull()
            when (currentPlayable) {
                is VodPlayable -> {
                    binding.daySwitch.root.setGone()
                    // A VOD item shows its source category name as the toolbar title; a missing or
                    // empty name hides the toolbar instead.
                    setToolbar(currentPlayable.vodEntry.sourceCategory?.name)
                }
                is PvrPlayable -> {
                    binding.daySwitch.root.setGone()
                    setToolbar()
                }
                else -> {
                    // With a null date, the switcher is hidden and the return on the next line
                    // skips the title, the arrows and setToolbar, so the toolbar keeps whatever
                    // state it had.
                    binding.daySwitch.root.setVisibility(if (currentDate != null) View.VISIBLE else View.GONE)
                    binding.daySwitch.dayTitle.text = getDayTitle(stringProvider, currentDate ?: return@observe, timeInfo)
                    binding.daySwitch.dayPrevious.setVisibleOrInvisible(viewModel.isPreviousButtonVisible())
                    binding.daySwitch.dayNext.setVisibleOrInvisible(viewModel.isNextButtonVisible())
                    setToolbar()
                }
            }
        }

        viewModel.data.observe(viewLifecycleOwner) { (activeItem, list) ->
            localEpgAdapter.setData(list)
            localEpgAdapter.setCurrentItem(activeItem)
            setEmptyState()

            // The safe cast yields null if the list uses another layout manager, and then no
            // scrolling happens.
            val layoutManager = binding?.list?.layoutManager as? LinearLayoutManager
            localEpgAdapter.getCurrentIndex()?.let { currentIndex ->
                layoutManager?.let { scrollToActiveItem(currentIndex, layoutManager) }
            }
        }
    }

    /**
     * The click listeners are attached to the adapter before it is assigned to the list, so items
     * bound at once already forward taps to the view model.
     */
    private fun setUpList(binding: FragmentLocalEpgBinding) = binding.list.apply {
        localEpgAdapter.leftActionOnClickListener = { playableLeftAction(it) }
        localEpgAdapter.rightActionOnClickListener = { playableRightAction(it) }
        layoutManager = LinearLayoutManager(context)
        adapter = localEpgAdapter
    }

    private fun playableLeftAction(item: Playable) {
        viewModel.playableLeftAction(item)
    }

    private fun playableRightAction(item: Playable) {
        viewModel.playableRightAction(item)
    }

    private fun setupLocalEpgAdapter(localEpgConfig: LocalEpg, playable: Playable?) {
        // Only Infinite gets infinite mode; both Queue and None fall back to queue mode.
        when (localEpgConfig) {
            is LocalEpg.Infinite -> localEpgAdapter.setInfiniteMode()
            is LocalEpg.Queue, is LocalEpg.None -> localEpgAdapter.setQueueMode()
        }
        localEpgAdapter.setCurrentItem(playable)
        // The empty state is recomputed here because a mode switch can change whether the adapter
        // reports empty data.
        setEmptyState()
    }

    private fun setEmptyState() {
        binding?.empty?.setVisibility(if (localEpgAdapter.isDataEmpty()) View.VISIBLE else View.GONE)
    }

    private fun setToolbar(title: String? = null) = binding?.apply {
        // The background is visible only for a non-null, non-empty title. The default null, used
        // for PVR and day views, hides it.
        toolbarBackground.setVisibility(if (title.isNotNullOrEmpty) View.VISIBLE else View.GONE)
        toolbarText.setTextOrHide(title)
    }

    private fun scrollToActiveItem(index: Int, layoutManager: LinearLayoutManager) = binding?.apply {
        // Posting defers the scroll to the list's message queue, so list.height is read when the
        // runnable runs rather than at once. The offset returned by getScrollOffset positions the
        // active item relative to that height.
        list.post {
            layoutManager.scrollToPositionWithOffset(
                index,
                viewModel.getScrollOffset(list.height.toFloat())
            )
        }
    }

}

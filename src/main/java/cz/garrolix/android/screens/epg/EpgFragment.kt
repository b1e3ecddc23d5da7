/*
 * Shows a scrolling two-dimensional program guide for one day at a time. It has previous and next
 * arrows, a day title that opens a calendar sheet, and a close button. onCreateView builds the
 * views, asks the view model for the channel list that creates the EPGAdapter, and subscribes to
 * repository data, which is regrouped per channel and pushed into that adapter. Arrow clicks,
 * calendar picks and the parsed-EPG event all go through loadDay, which moves currentDay, updates
 * the title and arrows, and calls refresh. refresh asks the view model for an update, which
 * reaches the adapter through updateEvent; a repeating task also calls refresh while the fragment
 * is visible.
 */
package cz.garrolix.android.screens.epg

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.google.android.material.progressindicator.CircularProgressIndicator

import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivity
import cz.garrolix.android.common.extensions.setVisibleOrInvisible
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.FragmentEpgNewBinding
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.epg2.Epg2Repository
import cz.garrolix.android.screens.calendar.CalendarSheetManager
import cz.garrolix.android.ui.twodadapter.EPGAdapter
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView
import cz.garrolix.android.util.getDayTitle
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * 60 * 1000L = 60 000 ms. It is passed as both timing arguments of refreshTask.
 */
private const val REFRESH_INTERVAL_MS = 60 * 1000L // 60 seconds

@AndroidEntryPoint
class EpgFragment : cz.garrolix.android.screens.epg.Hilt_EpgFragment() {

    /**
     * Stays null until the channel Single emits in subscribeData. Every use is a safe call, so
     * events that arrive earlier change nothing in the grid.
     */
    private var epgAdapter: EPGAdapter<View, Any>? = null

    private var prevDay: ImageButton? = null
    private var nextDay: ImageButton? = null
    private var progressBar: CircularProgressIndicator? = null
    private var dayText: TextView? = null
    /**
     * Always held at the start of a day. onCreateView and loadDay set it, and the title and arrow
     * listeners read it.
     */
    private var currentDay: DateTime? = null

    private val viewModel: EpgViewModel by viewModels()

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var playableFactory: PlayableFactory

    @Inject
    lateinit var mediaController: MediaController

    @Inject
    lateinit var chromecastHandler: ChromecastHandler

    @Inject
    lateinit var pinInfo: PinInfo

    @Inject
    lateinit var timeInfo: TimeInfo

    @Inject
    lateinit var epgEdgeInfo: EpgEdgeInfo

    @Inject
    lateinit var refreshTask: ScheduledTask

    @Inject
    lateinit var epg2Repository: Epg2Repository

    @Inject
    lateinit var pinBus: PinBus

    @Inject
    lateinit var calendarManager: CalendarSheetManager

    /**
     * Holds both the bus subscriptions from onViewCreated and the Rx subscriptions from
     * subscribeData. onDestroyView clears it rather than disposing it, so it can take new
     * subscriptions when the view is built again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEpgNewBinding.inflate(inflater, container, false)

        // Must be assigned before the title is set below, because getDayTitle receives currentDay
        // with a non-null assertion.
        currentDay = timeInfo.now.withTimeAtStartOfDay()

        val drawableColor = ContextCompat.getColor(requireContext(), R.color.lightest_grey)

        binding.root.setTag(TestingTag.SCREEN_EPG.id)

        prevDay = binding.epgNavigation.findViewById(R.id.dayPrevious)
        prevDay?.setTag(TestingTag.EPG_PREVIOUS_DAY.id)
        prevDay?.setColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP)

        nextDay = binding.epgNavigation.findViewById(R.id.dayNext)
        nextDay?.setTag(TestingTag.EPG_NEXT_DAY.id)
        nextDay?.setColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP)

        progressBar = binding.epgProgressBar

        dayText = binding.epgNavigation.findViewById(R.id.dayTitle)
        dayText?.text = getDayTitle(stringProvider, currentDay!!, timeInfo)

        // Runs after prevDay, nextDay and dayText are assigned. The listeners are attached through
        // safe calls, so a view that is still null would just get no listener.
        setDayListeners()

        binding.epgNewClose.setTag(TestingTag.EPG_CLOSE.id)
        binding.epgNewClose.setColorFilter(drawableColor, PorterDuff.Mode.SRC_ATOP)
        binding.epgNewClose.setOnClickListener { (activity as? MainActivity)?.toggleNewEpgFragmentVisibility() }

        val twoDScrollView = binding.twoDScrollView
        val twoDContent = binding.twoDContent
        subscribeData(twoDScrollView, twoDContent)

        startRefreshing()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposables.addAll(
            mainRxBus.epgParsedEvent.subscribe {
                // Parsed EPG data always jumps back to today, whatever day is currently selected.
                loadDay(timeInfo.now)
            },
            mainRxBus.playbackChangedEvent.subscribeJava { playback ->
                epgAdapter?.setLastPlayback(playback)
                // Radio playback still updates the adapter's last playback, but only non-radio
                // broadcasts trigger a refresh.
                if (playback is BroadcastPlayback && !playback.playable.isRadio) {
                    refresh()
                }
            },
            mainRxBus.homeButtonEvent.subscribe {
                // While casting, the home button leaves the adapter's last playback and the grid
                // as they are.
                if (!chromecastHandler.isCasting) {
                    epgAdapter?.setLastPlayback(null)
                    refresh()
                }
            },
            pinBus.pinUnlockedEvent.subscribe { refresh() },
            calendarManager.selectedDayChanged.subscribe { day ->
                toggleButtons(toEnable = false)
                // loadDay re-enables both buttons and then shows or hides each one according to
                // the EPG edges.
                loadDay(day)
            }
        )

        observeData()
    }

    private fun observeData() {
        // The adapter receives this same LiveData, so program taps come back here and are posted
        // as a DetailEvent marked as an EPG play with the program's eventId.
        viewModel.openDetailEvent.observe(viewLifecycleOwner, { program ->
            mainRxBus.openDetailEvent.post(
                DetailEvent(
                    program.contentId,
                    PlayCollectorData.SourcePlayCollectorData(
                        SourcePlay.EPG,
                        program.eventId
                    )
                )
            )
        })

        viewModel.updateEvent.observe(viewLifecycleOwner, { tvChannels ->
            progressBar?.show()
            epgAdapter?.removeVerticalLine()
            epgAdapter?.updateChannels(tvChannels)
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        epgAdapter?.refreshOnNextLayout()
    }

    /**
     * While hidden, the timer is stopped. Showing the fragment refreshes at once to cover the
     * skipped ticks, and then restarts the timer.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopRefreshing()
        } else {
            refresh()
            epgAdapter?.refreshOnNextLayout()
            startRefreshing()
        }
    }

    override fun onDestroyView() {
        // View references are dropped so the detached view hierarchy is not kept alive. The
        // repository is disconnected and the timer stopped as well.
        prevDay = null
        nextDay = null
        progressBar = null
        dayText = null
        disposables.clear()
        epg2Repository.disconnect()
        stopRefreshing()
        super.onDestroyView()
    }

    private fun subscribeData(twoDScrollView: TwoDScrollView, twoDContent: FrameLayout) {
        // Programs grouped by channel, in the order of the adapter's channels
        val dataObservable = epg2Repository.getDataRefreshed().map {
            // The emitted value is ignored and the latest data is re-read. For example, events A1
            // on channel 1, B1 on channel 2 and A2 on channel 1 become {1: [A1, A2], 2: [B1]}.
            epg2Repository.getLatestData().events.groupBy { it.channel.id }.mapValues { it.value.map { it.program } }
        }.map {
            // Continuing the example, adapter channels [2, 3] give {2: [B1], 3: []}, and channel 1
            // is dropped. With no adapter yet, the result is an empty map.
            epgAdapter?.adapterChannels?.toList().orEmpty().associateWithTo(LinkedHashMap()) { channel ->
                it[channel.id].orEmpty()
            }
        }

        Rx.subscribeObservable(dataObservable, { data ->
            progressBar?.hide()
            epgAdapter?.update(data)
        }, disposables = disposables)

        Rx.subscribeSingle(viewModel.getTvChannelsSingle(), { tvChannels ->
            progressBar?.show()
            // The adapter is built once, with its day start set to today rather than currentDay.
            epgAdapter = EPGAdapter(
                mainRxBus, viewModel.openDetailEvent, twoDScrollView, twoDContent,
                requireContext(), playableFactory, pinInfo, timeInfo.now.withTimeAtStartOfDay(),
                tvChannels, mediaController.playback, timeInfo, stringProvider, epg2Repository
            )
        }, {
            // On failure only the progress indicator is hidden, and epgAdapter stays null.
            progressBar?.hide()
        }, disposables = disposables)
    }

    private fun startRefreshing() {
        refreshTask.runDelayedRepeating(
            REFRESH_INTERVAL_MS,
            REFRESH_INTERVAL_MS
        ) {
            // Each tick triggers the same view model update as a manual refresh.
            refresh()
        }
    }

    private fun stopRefreshing() {
        refreshTask.cancel()
    }

    private fun setDayListeners() {
        dayText?.setOnClickListener {
            val currentDay = currentDay ?: return@setOnClickListener
            calendarManager.showSheet(currentDay)
        }

        prevDay?.setOnClickListener {
            // Buttons are disabled before the null check, so if currentDay is null they stay
            // disabled.
            toggleButtons(toEnable = false)
            val currentDay = currentDay ?: return@setOnClickListener
            // Midnight of the current day minus one day gives midnight of the previous day, which
            // loadDay normalises again.
            val day = currentDay.minusDays(1)
            loadDay(day)
        }

        nextDay?.setOnClickListener {
            toggleButtons(toEnable = false)
            val currentDay = currentDay ?: return@setOnClickListener
            val day = currentDay.plusDays(1)
            loadDay(day)
        }
    }

    private fun toggleButtons(toEnable: Boolean) {
        prevDay?.isEnabled = toEnable
        nextDay?.isEnabled = toEnable
    }

    private fun loadDay(day: DateTime) {
        // Any time is truncated to midnight, so 14:30 becomes 00:00 of the same day.
        val day0 = day.withTimeAtStartOfDay()
        currentDay = day0
        dayText?.text = getDayTitle(stringProvider, day0, timeInfo)
        toggleButtons(toEnable = true)
        // Navigation arrows become invisible at the EPG edges: prev only when the day is after
        // leftEdge, next only when the next day starts before rightEdge. Invisible rather than
        // gone keeps the title position fixed.
        prevDay?.setVisibleOrInvisible(day0.isAfter(epgEdgeInfo.leftEdge))
        // If rightEdge is exactly the start of the next day, isBefore is false and the next arrow
        // hides.
        nextDay?.setVisibleOrInvisible(day0.plusDays(1).isBefore(epgEdgeInfo.rightEdge))
        // The adapter's day start is moved before refresh, so the update is laid out for the new
        // day.
        epgAdapter?.setDayStart(day0)
        refresh()
    }

    fun refresh() {
        // Public entry point, also used by the timer, the bus events and the visibility change.
        viewModel.updateEpgAdapter()
    }
}

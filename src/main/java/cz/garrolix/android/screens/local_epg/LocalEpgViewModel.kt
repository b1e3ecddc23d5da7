/*
 * Shows one day of programmes for the channel that is playing and handles taps on them. On a
 * playback change it takes the day of the playing broadcast, connects the EPG repository to the
 * channel list, and pushes a request for that channel and day into the repository's input.
 * Refreshed repository data is filtered to that channel, rebuilt as TS playables, and published
 * with its day through data and localEpgToolbarState. Day navigation stays within the EPG edges,
 * and queued playback or a failure publishes an empty day. A two-minute loop asks the list to
 * redraw.
 */
package cz.garrolix.android.screens.local_epg

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.awaitIoIgnoreErrors
import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.model.AdPlayback
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.context.determinePlayContext
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.repository.epg2.Epg2Repository
import cz.garrolix.android.repository.epg2.EpgRequestChunk
import cz.garrolix.android.util.NotificationPermissionUtil
import cz.garrolix.android.util.NotificationUtils
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Wait in ms before a day request made on a playback change. A newer request cancels the job
 * during this wait, so only the last one is sent.
 */
private const val DEBOUNCE_EPG_DAY_CHANGED = 200L

private const val UI_REFRESH_MS = 120000L // 2 min

class LocalEpgViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val playableFactory: PlayableFactory,
    private val epgEdgeInfo: EpgEdgeInfo,
    private val mainRxBus: MainRxBus,
    private val notificationUtils: NotificationUtils,
    private val playableConverter: PlayableConverter,
    private val stringProvider: StringProvider,
    internal val epg2Repository: Epg2Repository,
    private val channelRepository: ChannelRepository,
    val notificationPermissionUtil: NotificationPermissionUtil<Program>,
    val mediaController: MediaController
) : ViewModel() {

    /** Data –> Pair(current playable, Playables) */
    val data: MutableLiveData<Pair<Playable?, List<Playable>>> =
        MutableLiveData()

    /**
     * Starts as true, so the screen shows loading until the first updateData.
     */
    val isLoadingState: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * An empty Optional means no day is known. The day buttons then stay hidden and the
     * previous/next actions do nothing.
     */
    val localEpgToolbarState: MutableLiveData<Optional<DateTime>> = MutableLiveData()

    /**
     * Carries a programme's event id after its notification is planned or cancelled, so only that
     * row is redrawn.
     */
    val refreshItemEvent: SingleLiveEvent.Data<String> = SingleLiveEvent.Data()
    val refreshItemsEvent: SingleLiveEvent.Empty = SingleLiveEvent.Empty()
    val planNotificationEvent: SingleLiveEvent.Data<Program> = SingleLiveEvent.Data()

    private val disposables = CompositeDisposable()
    /**
     * Only the latest day request runs; a new one cancels the previous one, including its debounce
     * wait.
     */
    private var epgDayChangedJob: Job? = null
    private var localEpgRefreshJob: Job? = null
    private var notificationPermissionDisposable: Disposable? = null

    /**
     * The subscription lasts until onCleared. Each refresh signal is mapped to a (playables,
     * current playable) pair, reading getLatestData rather than the emitted value.
     */
    fun init() {
        Rx.subscribeObservable(
            observable =
                epg2Repository.getDataRefreshed().map {
                    (getCurrentPlayable() as? BroadcastPlayable).let { currentPlayable ->
                        if (currentPlayable == null) {
                            return@map emptyList<TsPlayable>() to null
                        }
                        // Only the current channel's events are kept, each rebuilt as a TS
                        // playable on that channel; if no broadcast is playing, the list is
                        // cleared.
                        epg2Repository.getLatestData().events
                            .filter { it.channel.id == currentPlayable.channel.id }
                            .map { event ->
                                playableFactory.createTsPlayable(
                                    currentPlayable.channel,
                                    event.program
                                )
                            } to currentPlayable
                    }
                },
            onNext = { (playables, currentPlayable) ->
                if (currentPlayable == null) {
                    onMissingDay()
                } else if (playables.isNotEmpty()) {
                    // The day is the start of the day in which the first playable ends. For
                    // example, a first programme running 23:30 to 00:30 gives midnight of the
                    // later day.
                    val dateTime = playables.firstOrNull()?.endTime?.withTimeAtStartOfDay()
                    updateData(dateTime, currentPlayable, playables)
                }
            },
            onError = {
                onMissingDay()
            },
            disposables = disposables
        )
        subscribeOnIntroPermission()
    }

    /**
     * Ends the permission callback, the repository connection and the refresh stream.
     */
    override fun onCleared() {
        super.onCleared()
        notificationPermissionDisposable?.dispose()
        epg2Repository.disconnect()
        disposables.clear()
    }

    private fun subscribeOnIntroPermission() {
        // Disposes any earlier subscription so that only one permission callback is active.
        notificationPermissionDisposable?.dispose()
        notificationPermissionDisposable =
            notificationPermissionUtil.subscribeOnIntroPermission { program ->
                planNotificationEvent.call(program)
            }
    }

    fun localEpgToolbarStateOrNull(): DateTime? {
        return localEpgToolbarState.value?.getOrNull()
    }

    /**
     * Both edges are inclusive. A day outside them is ignored and the toolbar keeps its current
     * day.
     */
    fun moveToSpecificDay(day: DateTime) {
        if (day.isEqualOrAfter(epgEdgeInfo.leftEdge) && day.isEqualOrBefore(epgEdgeInfo.rightEdge)) {
            localEpgToolbarState.value = day.toOptional()
            epgDayChanged(day)
        }
    }

    fun previousDayClicked() {
        // Steps back one day from the toolbar day, but only while the result stays on or after the
        // left edge. nextDayClicked mirrors this at the right edge.
        localEpgToolbarStateOrNull()?.minusDays(1)?.let {
            if (it.isEqualOrAfter(epgEdgeInfo.leftEdge)) {
                localEpgToolbarState.value = it.toOptional()
                epgDayChanged(it)
            }
        }
    }

    fun nextDayClicked() {
        localEpgToolbarStateOrNull()?.plusDays(1)?.let {
            if (it.isEqualOrBefore(epgEdgeInfo.rightEdge)) {
                localEpgToolbarState.value = it.toOptional()
                epgDayChanged(it)
            }
        }
    }

    /**
     * Visible only when a day is known and the day before it is still within the left edge.
     */
    fun isPreviousButtonVisible(): Boolean {
        return localEpgToolbarStateOrNull()?.minusDays(1)?.isEqualOrAfter(epgEdgeInfo.leftEdge)
            ?: false
    }

    fun isNextButtonVisible(): Boolean {
        return localEpgToolbarStateOrNull()?.plusDays(1)?.isEqualOrBefore(epgEdgeInfo.rightEdge)
            ?: false
    }

    /**
     * Every playback change restarts the two-minute loop. Queued playback gets an empty day;
     * otherwise the broadcast's day is loaded.
     */
    fun onPlaybackChanged(usesQueue: Boolean) {
        setLocalEpgRefreshJob()
        if (usesQueue) {
            onMissingDay()
        } else {
            onPlaybackChangedBroadcast()
        }
    }

    /**
     * A playable that is not a broadcast, or has no start time, changes nothing here, including
     * loading.
     */
    private fun onPlaybackChangedBroadcast() {
        val startTime = (getCurrentPlayable() as? BroadcastPlayable)?.startTime
        startTime?.withTimeAtStartOfDay()?.let { dateTime ->
            viewModelScope.launch {
                val channels = getChannels()
                // The chunk sent by epgDayChanged addresses the channel by its index in the list
                // that getChannels returns.
                epg2Repository.safeConnect(channels)
                // Debounced, so a later playback change within 200 ms replaces this request.
                epgDayChanged(dateTime, true)
            }
        }
    }

    // Channels, or an empty list when loading fails
    private suspend fun getChannels(): List<Channel> {
        // On failure the empty list gives epgDayChanged no index, so no request is sent.
        return channelRepository.getChannels().awaitIoIgnoreErrors() ?: emptyList()
    }

    /** While an ad is playing, the playback captured before the ad is used */
    fun getCurrentPlayable(): Playable? {
        var playback = mediaController.playback
        playback = if (playback is AdPlayback) {
            mediaController.capturedPlaybackBeforeAd
        } else {
            playback
        }
        return playback?.playable
    }

    /**
     * Needs a broadcast playable with a channel id; otherwise nothing is sent and loading is not
     * touched. For example, the channel at index 4 on day D gives the chunk (4, 5, D, D + 1).
     */
    private fun epgDayChanged(dateTime: DateTime, withDebounce: Boolean = false) {
        val playable = getCurrentPlayable() as? BroadcastPlayable
        playable?.program?.channelId?.let { channelId ->
            isLoadingState.setValue(true)
            epgDayChangedJob?.cancel()
            epgDayChangedJob = viewModelScope.launch {
                if (withDebounce) {
                    delay(DEBOUNCE_EPG_DAY_CHANGED)
                }
                val channels = getChannels()
                val index = channels.indexOfFirst { it.id == channelId }
                if (index != -1) {
                    epg2Repository.getInput().onNext(
                        EpgRequestChunk(
                            index,
                            index + 1,
                            dateTime,
                            dateTime.plusDays(1)
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears the list and the day but keeps the current playable.
     */
    private fun onMissingDay() {
        updateData(null, getCurrentPlayable(), emptyList())
    }

    /**
     * All three LiveData values are set with setValue, so this has to run on the main thread.
     */
    private fun updateData(
        date: DateTime?,
        currentPlayable: Playable?,
        playables: List<@JvmWildcard Playable>
    ) {
        localEpgToolbarState.setValue(date.toOptional())
        data.setValue(currentPlayable to playables)
        isLoadingState.setValue(false)
    }

    fun stopLocalEpgRefreshJob() {
        localEpgRefreshJob?.cancel()
    }

    /** Stops the previous job and starts a periodic refresh of the items */
    private fun setLocalEpgRefreshJob() {
        stopLocalEpgRefreshJob()
        localEpgRefreshJob = viewModelScope.launch {
            while (isActive) {
                // The delay comes first, so the first redraw happens two minutes after the start.
                delay(UI_REFRESH_MS) // every two minutes
                refreshItemsEvent.call()
            }
        }
    }

    /**
     * Schedules a notification for the programme's start time, confirms it with a snackbar, and
     * redraws only that row.
     */
    fun planNotification(program: Program) {
        notificationUtils.createScheduledNotification(
            program.eventId,
            program.startTime.millis,
            program.title,
            program.backdrop
        )
        mainRxBus.snackBarMessageEvent.post(
            stringProvider.tr(Translation.NOTIFICATION_SCHEDULED)
        )
        refreshItemEvent.call(program.eventId)
    }

    private fun cancelNotification(program: Program) {
        notificationUtils.cancelScheduledAlarm(
            program.eventId,
            program.title,
            program.backdrop
        )
        mainRxBus.snackBarMessageEvent.post(
            stringProvider.tr(Translation.NOTIFICATION_CANCELLED)
        )
        refreshItemEvent.call(program.eventId)
    }

    private fun play(playable: Playable) {
        // Playables without a play context are not played. Live TS content is converted to a live
        // playable first; every other playable is sent as it is.
        val playContext = playable.determinePlayContext() ?: return
        val contentPlayable =
            (playable as? TsPlayable)?.let {
                if (it.isContentLive) {
                    playableConverter.convertTsPlayableToLivePlayable(it)
                } else {
                    it
                }
            } ?: playable
        mainRxBus.requestPlaybackEvent.post(
            RequestPlaybackEvent(
                playable = contentPlayable,
                playContext = playContext,
                playCollectorData = PlayCollectorData.SourcePlayCollectorData(
                    source = SourcePlay.LOCAL_EPG,
                    eventId = contentPlayable.id
                )
            )
        )
    }

    private fun openDetail(id: String) {
        mainRxBus.openDetailEvent.post(
            DetailEvent(
                id,
                PlayCollectorData.SourcePlayCollectorData(
                    source = SourcePlay.LOCAL_EPG,
                    eventId = id
                )
            )
        )
    }

    /**
     * The order of the branches decides the action. A playable item plays. Otherwise, a broadcast
     * with a scheduled notification cancels it, and one that allows a notification asks the screen
     * to plan one. A VOD entry with orders starts the buy flow, and anything else gets a snackbar,
     * with the capacity text for PVR playables.
     */
    fun playableLeftAction(item: Playable) {
        val broadcastPlayable = item as? BroadcastPlayable
        val program = broadcastPlayable?.program
        val eventId = program?.eventId
        when {
            item.canBePlayed -> play(item)
            program != null && eventId != null && notificationUtils.isNotificationScheduled(
                eventId
            ) -> {
                cancelNotification(program = program)
            }
            // program is non-null only when item is a BroadcastPlayable, so this cast holds.
            program != null && eventId != null && (item as BroadcastPlayable).canSetNotifyAction() -> {
                planNotificationEvent.call(program)
            }
            item is VodPlayable && item.vodEntry.order.isNotEmpty() -> {
                mainRxBus.vodEntryBuyButtonClickedEvent.post(item.vodEntry)
            }
            else -> {
                mainRxBus.snackBarMessageEvent.post(
                    when (item) {
                        is PvrPlayable -> stringProvider.tr(Translation.RECORDING_CAPACITY_EXCEEDED)
                        else -> stringProvider.tr(Translation.PROGRAM_IS_NOT_AVAILABLE_ANYMORE)
                    }
                )
            }
        }
    }

    fun playableRightAction(item: Playable) {
        // Items without a content id open nothing.
        openDetail(item.contentId ?: return)
    }

    /**
     * Offset that puts a row near the middle of the list: half the height minus one row height,
     * never below 0. For example, a height of 1000 and a row of 120 give 380.
     */
    fun getScrollOffset(listHeight: Float): Int {
        return ((listHeight / 2f) - (appContext.resources?.getDimension(R.dimen.program_group_row_height)
            ?: 0f))
            .coerceAtLeast(0f).toInt()
    }

}

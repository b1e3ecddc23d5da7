/*
 * Backs the channel list and grid screens by turning channels from the repository into
 * display-ready ChannelItems, published through a StateFlow. After init(type), PIN and playback
 * events from the event buses restart a coroutine refresh loop, with no delay first. Playlist and
 * EPG events restart it with a short debounce. Each pass loads radio or TV channels, then works
 * out the current program, its progress, its time range, whether the channel is active and whether
 * it is locked. The view model also owns the tap and long-press handlers that go into every item;
 * these post playback or PIN-dialog events or show a toast.
 */
package cz.garrolix.android.screens.channels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.common.extensions.awaitIO
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.extensions.isLocked
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Channel.ChannelType
import cz.garrolix.android.entities.playbase.Channel.Locked
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.screens.channels.adapters.ChannelItem
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTime
import timber.log.Timber

/**
 * 2 * 60 * 1000 ms is 120000 ms, so the list is reloaded every two minutes while the loop runs.
 */
private const val REFRESH_CHANNELS_DURATION = 2 * 60 * 1000L
private const val REFRESH_CHANNELS_EMPTY_DEBOUNCE = 1000L
private const val REFRESH_CHANNELS_DEBOUNCE = 500L
private const val CHANNEL_TIME_FORMAT = "HH:mm"

class ChannelsViewModel @Inject constructor(
        @ApplicationContext private val appContext: Context,
        private val channelRepository: ChannelRepository,
        internal val timeInfo: TimeInfo,
        private val pinBus: PinBus,
        private val mainRxBus: MainRxBus,
        internal val pinInfo: PinInfo,
        private val playableFactory: PlayableFactory,
        private val stringProvider: StringProvider,
        private val mediaController: MediaController,
        internal val playableLiveDataProvider: PlayableLiveDataProvider
): ViewModel() {

    private var refreshChannelsJob: Job? = null

    /**
     * Set only by init; setChannelsRefresh before init makes checkChannels fail when it reads this
     * property.
     */
    private lateinit var type: ChannelType

    private val _channels = MutableStateFlow<List<ChannelItem>>(emptyList())
    val channels: StateFlow<List<ChannelItem>> = _channels

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Every call adds four more subscriptions to disposables, so calling it twice doubles every
     * refresh trigger.
     */
    fun init(type: ChannelType) {
        this.type = type
        disposables.addAll(
            pinBus.pinUnlockedEvent
            .subscribe {
                // PIN unlock and playback changes refresh at once, with no debounce, so lock and
                // active-state markers update without delay.
                setChannelsRefresh(false)
            },
            mainRxBus.playlistParsedEvent.subscribe {
                setChannelsRefresh()
            },
            mainRxBus.epgParsedEvent.subscribe {
                setChannelsRefresh()
            },
            mainRxBus.playbackChangedEvent.subscribe {
                setChannelsRefresh(false)
            }
        )
    }

    /**
     * The previous loop is cancelled first, so only one loop runs at a time. Each pass waits 500
     * ms if debounced, loads and publishes the list, then waits two minutes. Cancellation, or the
     * end of viewModelScope, stops it during any delay.
     */
    fun setChannelsRefresh(debounce: Boolean = true) {
        cancelChannelsRefresh()
        refreshChannelsJob = viewModelScope.launch {
            while (isActive) {
                checkChannels(debounce)
                delay(REFRESH_CHANNELS_DURATION)
            }
        }
    }

    fun cancelChannelsRefresh() {
        refreshChannelsJob?.cancel()
    }

    private suspend fun checkChannels(debounce: Boolean = true) {
        if (debounce) delay(REFRESH_CHANNELS_DEBOUNCE)

        // Any load or mapping failure is logged and handled as an empty list, so the loop keeps
        // running.
        val channels = try {
            processChannelsData(getChannelsRequest(type).awaitIO())
        } catch (e: Throwable) {
            Timber.e(e)
            emptyList()
        }

        // An empty result, including one caused by an error, is held back 1000 ms more before it
        // replaces the current list.
        if (channels.isEmpty()) delay(REFRESH_CHANNELS_EMPTY_DEBOUNCE)

        // StateFlow skips values equal to the current one, and ChannelItem equality covers only
        // the displayed fields, so an unchanged refresh does not re-emit.
        _channels.value = channels
    }

    private suspend fun processChannelsData(responseData: List<Channel>): List<ChannelItem> {
        // The active channel is read before the work moves to Dispatchers.Default, and stays the
        // same for the whole list.
        val activeChannelId = getActiveChannelId()
        return withContext(Dispatchers.Default) {
            responseData.map {
                val currentProgram = playableLiveDataProvider.getCurrentLiveProgram(it, timeInfo.now)
                ChannelItem(
                    channel = it,
                    program = currentProgram,
                    currentProgress = getChannelProgress(currentProgram),
                    timeRange = getTimeRange(currentProgram),
                    isActive = it.id == activeChannelId,
                    isCensored = it.isLocked(pinInfo),
                    shortAction = ::itemShortAction,
                    longAction = ::itemLongAction
                )
            }
        }
    }

    private fun getActiveChannelId(): String? {
        // Only broadcast playback has a channel; any other playable, or no playback at all, gives
        // null, so no item is marked active.
        return (mediaController.playback?.playable as? BroadcastPlayable)?.channel?.id
    }

    private fun getChannelsRequest(type: ChannelType): Single<List<Channel>> {
        return when(type) {
            // Only RADIO selects radio channels; every other type loads TV channels.
            ChannelType.RADIO -> channelRepository.getRadioChannels()
            else -> channelRepository.getTvChannels()
        }
    }

    internal fun itemShortAction(channel: Channel) {
        when {
            // An unlocked channel, or a PIN-locked one while the PIN is unlocked, posts a playback
            // request tagged with the channel list as its source.
            channel.locked == Locked.NONE ||
                (channel.locked == Locked.PIN && pinInfo.isPinUnlocked()) -> {
                createLivePlayable(channel).let { playable ->
                    mainRxBus.requestPlaybackEvent.post(
                        RequestPlaybackEvent(
                            playable,
                            PlayContext.BROADCAST_EVENT,
                            PlayCollectorData.SourcePlayCollectorData(
                                SourcePlay.CHANNEL_LIST,
                                playable.id
                            ))
                    )
                }
            }
            // A PIN-locked channel opens the PIN dialog only while the PIN is locked. Other lock
            // kinds fall through to the locked-message toast.
            channel.locked == Locked.PIN && !pinInfo.isPinUnlocked() -> mainRxBus.showPinDialogEvent.post(
                    PinAction(
                            createLivePlayable(channel),
                            ScreenType.VIDEO,
                            null,
                            SourcePlay.CHANNEL_LIST
                    )
            )
            else -> Toast.makeText(appContext, channel.lockedMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The return value becomes the long-click result: true consumes the press after showing a
     * hint, and false leaves it unhandled.
     */
    internal fun itemLongAction(channel: Channel): Boolean {
        return when {
            channel.availability == "vodafone" -> {
                Toast.makeText(
                    appContext,
                    stringProvider.tr(Translation.CAN_BE_WATCHED_OVER_THE_VODAFONE_CZ_PARTNER_NETWORK),
                    Toast.LENGTH_LONG
                ).show()
                true
            }
            channel.availability == "cable" -> {
                // cable channels show no hint
                false
            }
            else -> {
                Toast.makeText(
                    appContext,
                    stringProvider.tr(Translation.CAN_BE_WATCHED_OUTSIDE_OF_YOUR_HOME),
                    Toast.LENGTH_LONG
                ).show()
                true
            }
        }
    }

    internal fun getTimeRange(program: Program?): String? {
        return program?.let {
            // Times are formatted in the DateTime default zone, e.g. a program from 20:00 to 21:30
            // gives "20:00 - 21:30".
            val startTime = DateTime(it.startTime.millis).toString("HH:mm")
            val endTime = DateTime(it.endTime.millis).toString("HH:mm")
            "$startTime - $endTime"
        }
    }

    /**
     * Progress is elapsed time as a whole-number percentage, truncated. For example, a program
     * that started 15 min ago and lasts 60 min gives 15*100/60 = 25. It is not clamped, so it
     * drops below 0 or rises above 100 when now lies outside the program.
     */
    internal fun getChannelProgress(program: Program?): Int? {
        return program?.let {
            val duration = it.duration.millis
            // A zero duration gives null instead of dividing by zero.
            if (duration != 0L) {
                (((timeInfo.now.millis - it.startTime.millis) * 100) / duration).toInt()
            } else {
                null
            }
        }
    }

    private fun createLivePlayable(channel: Channel): Playable =
            playableFactory.createLivePlayable(channel)
}

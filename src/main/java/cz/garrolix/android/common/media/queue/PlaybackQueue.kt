/*
 * Holds an ordered list of playables that the player walks through for next and previous, and
 * rebuilds it when a prepared playback is missing from the list or the play context has changed.
 * onPlaybackPrepared picks a builder by playable type and context flags, and each builder runs an
 * Rx Single into the shared CompositeDisposable. Each builder ends in onQueueReady or
 * onQueueDisabled. onQueueReady diffs the old list against the new one into the connected
 * ListUpdateCallback, publishes the result through LiveData and subscribes to PVR and MDB change
 * streams that patch the queue later. changePlayContext must run before onPlaybackPrepared or
 * getNextPlayback, because both read the lateinit playContext. clear resets all state, while
 * disconnect only drops the callback.
 */
package cz.garrolix.android.common.media.queue

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

import cz.garrolix.android.common.media.loader.PlaybackLoader
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.rx.EMPTY_SINGLE
import cz.garrolix.android.common.rx.plusAssign
import cz.garrolix.android.common.rx.transformToSingle
import cz.garrolix.android.entities.context.DetailContext
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import cz.garrolix.android.entities.mdb.MdbTitleInfo
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.MdbTitleRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.SeriesRepository
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.android.repository.channel.ChannelRepository

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * As an injected singleton, one instance and its queue, flags and subscriptions are shared by
 * every caller until clear is called.
 */
@Singleton
class PlaybackQueue @Inject constructor(
        private val pvrRepository: PvrRepository,
        private val adjacentProgramsProvider: AdjacentProgramsProvider,
        private val mdbTitleRepository: MdbTitleRepository,
        private val eventRepository: EventRepository,
        private val seriesRepository: SeriesRepository,
        private val channelRepository: ChannelRepository,
        private val vodRepository: VodRepository,
        private val playableFactory: PlayableFactory,
        private val playableConverter: PlayableConverter,
        private val playbackLoader: PlaybackLoader,
) {

    /**
     * A null value means the queue is disabled, as for live playback; requireQueue reads null as
     * an empty queue with no series info.
     */
    val queue = MutableLiveData<Queue>(null)
    /**
     * False from the moment onPlaybackPrepared starts a rebuild until onQueueReady or
     * onQueueDisabled runs.
     */
    var isReady = true
        private set

    lateinit var playContext: PlayContext
        private set
    /**
     * A non-throwing read for callers that may run before changePlayContext has ever been called.
     */
    val currentPlayContextOrNull:PlayContext?
        get() = if(isPlayContextInitialized()) playContext else null

    /**
     * Holds both the in-flight builder subscription and the change listeners, so clearing it
     * cancels a stale build and stops the old listeners together.
     */
    private val disposables = CompositeDisposable()
    private var notifier: ListUpdateCallback? = null
    /**
     * Starts true so that the first prepared playback always builds a queue, even if its playable
     * would otherwise count as already queued.
     */
    private var pendingModeChange = true

    fun changePlayContext(playContext: PlayContext) {
        // Only a context that differs by equals marks a rebuild; passing an equal context again
        // leaves the flag as it was.
        if(!isPlayContextInitialized() || this.playContext != playContext)
            pendingModeChange = true
        this.playContext = playContext
    }

    private fun requireQueue() = queue.value ?: Queue(null, emptyList())

    fun connect(notifier: ListUpdateCallback) {
        Timber.d("#Qu connect $notifier")
        this.notifier = notifier
    }

    fun onPlaybackPrepared(playback: Playback) {
        Timber.d("#Qu context! $playContext")
        Timber.d("#Qu queueing playback of ${playback.javaClass.simpleName} , of event ID ${(playback.playable as? BroadcastPlayable)?.program?.eventId} of title ${playback.playable.title} of mdbID ${(playback.playable as? BroadcastPlayable)?.program?.mdbTitleId}")
        val playable = playback.playable

        // contains uses Playable equality. For example, moving to an item already in the list
        // skips the rebuild, while a changed context or a foreign playable starts one.
        if(pendingModeChange || !requireQueue().queue.contains(playable)) {
            isReady = false
            // Cancels earlier builds and listeners first, so a late result from a previous build
            // cannot overwrite the queue being built now.
            disposables.clear()
            when(playable) {
                is LivePlayable -> onQueueDisabled()
                is TsPlayable -> if(playContext.usesQueue) buildBroadcastSeriesQueue(playable)
                                 else onQueueDisabled()
                is PvrPlayable -> if(playContext.isSeries) buildBroadcastSeriesQueue(playable)
                                  else buildPvrQueue(playable)
                is VodPlayable -> if(playContext.isSeries) buildVodSeriesQueue(playable)
                                  else buildVodQueue(playable)
                else -> Unit
            }
        }
    }

    /**
     * Listener-driven refreshes pass startPvrChangeDetection as false, so the listeners started by
     * the first build are not subscribed a second time. lockable is handed on only to the PVR
     * refresh.
     */
    private fun onQueueReady(newQueue: Queue, startPvrChangeDetection: Boolean = true, lockable: Boolean? = null) {
        isReady = true
        pendingModeChange = false
        notifier?.let {
            // This must read the old queue before queue.value is replaced below, or the diff would
            // compare the new list with itself.
            val oldQueue = requireQueue()
            val diffCallback = PlaybackQueueDiffCallback(
                oldQueue.queue,
                newQueue.queue
            )
            val diffResult =
                DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(it)
        }

        queue.value = newQueue
        newQueue.queue.forEach { item ->
            Timber.d("#Qu item of ${item.javaClass.simpleName} , of event ID ${(item as? BroadcastPlayable)?.program?.eventId} of title ${item.title} of mdbID ${(item as? BroadcastPlayable)?.program?.mdbTitleId}")
        }

        if(startPvrChangeDetection) startDetectingPvrChange(newQueue, lockable)
    }

    /**
     * No diff is dispatched here, so a connected callback is not told that the items went away.
     */
    private fun onQueueDisabled() {
        isReady = true
        pendingModeChange = false
        queue.value = null
    }

    /**
     * The queue parameter is captured when detection starts, so later MDB messages are compared
     * against that snapshot rather than against any queue published after it.
     */
    private fun startDetectingPvrChange(queue: Queue, lockable: Boolean?) {
        Timber.d("#Qu Detecting pvr changes")
        disposables += pvrRepository.pvrChangedMessage
                .subscribe {
                    Timber.d("#Qu PVR changes triggered")
                    // Plain PVR queues are fully re-fetched on any recording change. Series queues
                    // are left to the MDB listener below.
                    if (playContext.isPvr && !playContext.isSeries) {
                        updatePvrQueue(lockable)
                    }
                }
        // Re-sync recorded episodes of the series queue with the changed recordings
        disposables += mdbTitleRepository.mdbChangedMessage
                .subscribe { mdbTitleInfo ->
                    if(playContext.isSeries && isSeriesTheSame(queue, mdbTitleInfo)) {
                        val newQueue = mutableListOf<Playable>()
                        var queueChanged = false
                        queue.queue.forEach { playable ->
                            val newPlayable = when(playable) {
                                is PvrPlayable -> {
                                    val mdbTitleId = playable.program?.mdbTitleId
                                    if(mdbTitleId == null) {
                                        null
                                    } else {
                                        // A PvrPlayable with no mdbTitleId, or whose episode is
                                        // absent from the message, is left out of the rebuilt
                                        // list.
                                        val episode = mdbTitleInfo.episodes.firstOrNull { episode -> episode.mdbTitleId == mdbTitleId }
                                        if(episode == null) {
                                            null
                                        } else {
                                            val currentRecordId = playable.recordInfo.id
                                            val newRecord = mdbTitleInfo.recordings[mdbTitleId.toString()]
                                            // The recording for this episode is gone. In a PVR
                                            // context the item is removed. Otherwise the item is
                                            // downgraded to a TS playable, and its program's
                                            // availability is changed in place.
                                            if(newRecord == null) {
                                                queueChanged = true
                                                if(playContext.isPvr) {
                                                    null
                                                } else {
                                                    playable.program?.availability = Program.Availability.TS
                                                    playableConverter.convertPvrPlayableToTsPlayable(playable)
                                                }
                                            } else {
                                                // The same record id keeps the existing instance. A
                                                // different id builds a fresh PvrPlayable from the
                                                // same program and channel.
                                                if(newRecord.id == currentRecordId) {
                                                    playable
                                                } else {
                                                    queueChanged = true
                                                    playableFactory.createPvrPlayable(playable.channel, Record(playable.program, newRecord))
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    playable
                                }
                            }
                            newPlayable?.also {
                                newQueue.add(it)
                            }
                        }
                        Timber.d("#Qu was changed -> was queue changed? $queueChanged")
                        if(queueChanged) {
                            // Detection is off here because the listeners that produced this
                            // message are still subscribed.
                            onQueueReady(Queue(queue.seriesInfo, newQueue), false)
                        }
                    }
                }
    }

    /**
     * Returns true only when the queue has series info and both the channel and the series id
     * match. A message without series gives false.
     */
    private fun isSeriesTheSame(queue: Queue, mdbTitleInfo: MdbTitleInfo): Boolean {
        queue.seriesInfo?.let { queueSeriesInfo ->
            if(queueSeriesInfo.channel == mdbTitleInfo.series?.channel && mdbTitleInfo.series?.let {
                        queueSeriesInfo.id == it.id
                    } == true) {
                return true
            }
        }
        return false
    }

    fun getNextPlayback(playable: Playable): Single<Optional<Playback>> {
        // The checks run in order. Live playback never has a next item. Queue contexts step
        // through the queue. A TS playable outside a queue asks for the following broadcast
        // program. Everything else emits an empty result.
        return when {
            playable is LivePlayable -> EMPTY_SINGLE()
            playContext.usesQueue -> buildPlayback(next(playable))
            playable is TsPlayable -> {
                adjacentProgramsProvider.getAdjacentPrograms(playable.program)
                        .flatMap { opt ->
                            opt.nextItem?.let { playableFactory.createTsPlayable(playable.channel, it) }?.takeIf { it.canBePlayed }.toOptional().transformToSingle {
                                playbackLoader.loadPlayback(it)
                            }
                        }
            }
            else -> EMPTY_SINGLE()
        }
    }

    /**
     * Returns the first playable item after the current one. For example, with [A, B not playable,
     * C] and current A, it returns C. It returns null when the current item is not in the queue.
     */
    fun next(currentPlayable: Playable): Playable? {
        val currentIndex = indexOfItem(currentPlayable) ?: return null
        return requireQueue().queue.filterIndexed { index, playable -> index > currentIndex && playable.canBePlayed }.firstOrNull()
    }

    /**
     * Mirrors next by taking the last playable item before the current index.
     */
    fun previous(currentPlayable: Playable): Playable? {
        val currentIndex = indexOfItem(currentPlayable) ?: return null
        return requireQueue().queue.filterIndexed { index, playable -> index < currentIndex && playable.canBePlayed }.lastOrNull()
    }

    /**
     * A null or unplayable argument gives an empty result without calling the loader.
     */
    private fun buildPlayback(playable: Playable?): Single<Optional<Playback>> {
        return playable?.takeIf { it.canBePlayed }.toOptional().transformToSingle {
            playbackLoader.loadPlayback(it)
        }
    }

    /**
     * seriesInfo is filled only by the broadcast series builder, and the MDB listener relies on it
     * to match change messages.
     */
    data class Queue(
            val seriesInfo: SeriesInfo?,
            val queue: List<Playable>,
    )

    /**
     * Without an eventId the queue falls back to just this item. Otherwise the event is fetched,
     * then its series, then the series broadcasts on this channel. In a PVR context only recorded
     * episodes are kept.
     */
    private fun buildBroadcastSeriesQueue(playable: BroadcastPlayable) {
        val eventId = playable.program?.eventId
        if(eventId == null) {
            onQueueReady(createErrorQueue(playable))
            return
        }
        Rx.subscribeSingle(
            eventRepository.getEventWithSeries(eventId).flatMap { eventWithSeries ->
                eventWithSeries.series?.id?.let {
                    seriesRepository.getBroadcastSeries(
                        playable.channel.id,
                        it,
                        DetailContext.fromPlayContext(playContext)
                    ).map { series ->
                        Queue(
                            series.seriesInfo,
                            series.getAllEpisodes().filter { (!playContext.isPvr || it.isRecorded()) }
                                .map { it.playable }
                        ).toOptional()
                    }
                } ?: EMPTY_SINGLE()
            },
            onSuccess = {
                val newQueue = when(it) {
                    is Optional.Some -> it.value
                    is Optional.None -> createErrorQueue(playable)
                }
                onQueueReady(newQueue)
            },
            onError = {
                onQueueReady(createErrorQueue(playable))
            },
            disposables = disposables
        )
    }

    private fun buildPvrQueue(playable: PvrPlayable) {
        Timber.d("#Qu buildPvrQueue")
        // The starting channel's lock flag filters the recordings, so a queue started on a
        // lockable channel lists only recordings from lockable channels, and the same holds for
        // non-lockable ones.
        val lockable = playable.channel.isLockable
        Rx.subscribeSingle(
            preparePvrQueueRequest(lockable),
            onSuccess = {
                onQueueReady(Queue(null, it), lockable = lockable)
            },
            onError = {
                onQueueReady(createErrorQueue(playable))
            },
            disposables = disposables
        )
    }

    /**
     * Re-fetches the plain recording list after a PVR change, keeping the lockable filter from the
     * original build and leaving listeners untouched.
     */
    private fun updatePvrQueue(lockable: Boolean?) {
        Rx.subscribeSingle(
                preparePvrQueueRequest(lockable),
                onSuccess = {
                    onQueueReady(Queue(null, it), false)
                },
                disposables = disposables
        )
    }

    private fun preparePvrQueueRequest(lockable: Boolean?): Single<List<PvrPlayable>> {
        // Waits for both the channel list and the recordings. A recording whose channel is not
        // found is dropped, and a null lockable keeps every channel.
        return Single.zip(channelRepository.getChannels(), pvrRepository.singleRecords) { channels, recordings ->
            recordings.mapNotNull { recording ->
                channels.firstOrNull { it.id == recording.recordInfo.channelId }?.takeIf { lockable == null || lockable == it.isLockable }?.let {
                    playableFactory.createPvrPlayable(it, recording)
                }
            }
        }
    }

    private fun buildVodQueue(playable: VodPlayable) {
        Timber.d("#Qu buildVodQueue")
        Rx.subscribeSingle(
                vodRepository.getEntryFull(playable.vodEntry).flatMap {
                    // The starting entry's source category is used when set. Otherwise all
                    // categories of the fully loaded entry are requested.
                    vodRepository.getCategoryEntries(*(playable.vodEntry.sourceCategory?.let { category -> listOf(category) } ?: it.categories).toTypedArray()).map { vodItems ->
                        vodItems.map {
                            // Every queued entry is stamped in place with the starting entry's
                            // source category.
                            it.sourceCategory = playable.vodEntry.sourceCategory
                            playableFactory.createVodPlayable(it)
                        }
                    }
                },
                onSuccess = {
                    onQueueReady(Queue(null, it))
                },
                onError = {
                    onQueueReady(createErrorQueue(playable))
                },
                disposables = disposables
        )
    }

    private fun buildVodSeriesQueue(playable: VodPlayable) {
        Timber.d("#Qu buildVodSeriesQueue ${playable.vodEntry.sourceCategory}")
        Rx.subscribeSingle(
                vodRepository.getSeriesFromEpisode(playable.vodEntry).flatMap { parentSeries ->
                    vodRepository.getVodSeries(parentSeries.vodEntry).map {
                        val allEpisodes = mutableListOf<VodEntry>()
                        it.forEach {
                            allEpisodes.addAll(it.entries)
                        }
                        // Episodes from all seasons are merged, then ordered by season and then
                        // episode. hashCode only breaks ties between entries with equal numbers.
                        allEpisodes.sortWith(compareBy({ it.seasonNumber }, { it.episodeNumber }, { it.hashCode() }))
                        allEpisodes.map {
                            it.sourceCategory = playable.vodEntry.sourceCategory
                            playableFactory.createVodPlayable(it)
                        }
                    }
                },
                onSuccess = {
                    onQueueReady(Queue(null, it))
                },
                onError = {
                    onQueueReady(createErrorQueue(playable))
                },
                disposables = disposables
        )
    }

    /**
     * Holds only the current item, so next and previous return null while this queue is active.
     */
    private fun createErrorQueue(playable: Playable) = Queue(null, listOf(playable))

    fun clear() {
        Timber.d("#Qu clearing")
        queue.value = null
        // Forces the next prepared playback to rebuild even if it matches the old queue.
        pendingModeChange = true
        notifier = null
        disposables.clear()
    }

    val itemCount get() = requireQueue().queue.size

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until itemCount.
     */
    fun getItemAt(index: Int) = requireQueue().queue[index]

    /**
     * Broadcast items match by mdbTitleId, so the same episode is found whether it is held as a
     * PVR or a TS playable. Other items match by equality. The result is null when nothing
     * matches.
     */
    fun indexOfItem(playable: Playable) = requireQueue().queue.indexOfFirst { item ->
        val mdbTitleId = (playable as? BroadcastPlayable)?.program?.mdbTitleId
        (mdbTitleId != null && mdbTitleId == (item as? BroadcastPlayable)?.program?.mdbTitleId) || item == playable
    }.takeIf { it >= 0 }

    /**
     * Unlike clear, this keeps the queue, the flags and the subscriptions, and only stops diff
     * dispatches.
     */
    fun disconnect() {
        notifier = null
    }

    /**
     * A property reference is needed because reading an uninitialized lateinit directly would
     * throw.
     */
    private fun isPlayContextInitialized() = ::playContext.isInitialized
}

package cz.garrolix.android.repository.epg

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.extensions.nextItemsCount
import cz.garrolix.android.common.extensions.previousItemsCount
import cz.garrolix.android.common.model.AdjacentItems
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.PlayableConverter
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.rxjava.scheduler.Priority
import cz.garrolix.android.repository.rxjava.scheduler.RxPS
import cz.garrolix.androidapi.Api
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.Duration
import timber.log.Timber
import java.util.TreeSet
import javax.inject.Inject
import javax.inject.Singleton

/**
 * CHUNK_SIDE_SIZE is the number of programs on one side (one way) that are loaded at once.
 */
private const val CHUNK_SIDE_SIZE = 15 // How much programs in one way (side) to load at once.
private const val LIVE_CHUNK_MINIMUM_SIDE_SIZE = 2 // Minimum count of programs on one side of the live chunk.

private const val ADJACENT_PROGRAMS_CACHE_KEY_PREFIX = "channel_epg_adjacent_programs"

@Singleton
class ChannelEpgRepository @Inject constructor(
    private val epgRepository: EpgRepository,
    internal val database: EpgCacheDatabaseCalls,
    internal val timeInfo: TimeInfo,
    private val epgEdgeInfo: EpgEdgeInfo,
    private val baseRepository: BaseRepository,
    private val api: Api,
    private val playableFactory: PlayableFactory,
    private val playableConverter: PlayableConverter,
) : Repository {

    private companion object {
        /**
         * Number of programs requested per side from the database and the API in one chunk.
         */
        private const val PROGRAMS_PER_CHUNK = 15
    }

    // Sealed class representing different scenarios for updating edge data based on program availability.
    sealed class NeedsUpdate {
        // No update required.
        class None() : NeedsUpdate()

        // Left side update required, with a specific start point.
        class Left(val from: Program) : NeedsUpdate()

        // Right side update required, with a specific start point.
        class Right(val from: Program) : NeedsUpdate()

        // Both sides update required, with specific start points.
        class Both(val fromLeft: Program, val fromRight: Program) : NeedsUpdate()
    }

    // Data class representing the configuration for the channel EPG.
    data class Configuration(
        val includeEdgeMocks: Boolean,
        val loadingMockCount: Int,
        val loadingMocksOnlyForNonLiveTransition: Boolean,
    )

    // Interface for handling updates and notifications related to channel EPG data.
    interface Notifier : ListUpdateCallback {
        fun onChanged()
    }

    // Interface for observing changes in the channel EPG data when the first data is inserted or loading mocks are added.
    interface ChangeObserver {
        fun onFirstDataInserted()  // Called when the first data is inserted.
        fun onLoadingMocksInserted()  // Called when loading mocks are inserted.
    }

    // Configuration for the channel EPG repository.
    private lateinit var configuration: Configuration

    // Current channel being tracked by the repository.
    var currentChannel: Channel? = null
        private set

    // Scheduler for managing priorities in RxJava subscriptions.
    private val rxPs = RxPS(1)

    // Notifier and observer instances for handling updates and changes.
    private var notifier: Notifier? = null
    var changeObserver: ChangeObserver? = null

    // List that holds the EPG items for the current channel.
    val items =
        ChannelEpgList(
            playableFactory,
            epgEdgeInfo,
            PROGRAMS_PER_CHUNK
        )

    // Transformer used to manage thread scheduling for single RxJava streams.
    private val singleTransformer = SingleTransformer<ChannelEpgList, ChannelEpgList> {
        // Chunks are built on the high-priority scheduler and delivered on the main thread, where
        // the items and the notifier are updated.
        it.subscribeOn(rxPs.getScheduler(Priority.HIGH))
            .observeOn(AndroidSchedulers.mainThread())
    }

    // CompositeDisposable for managing and disposing RxJava disposables.
    val disposables = CompositeDisposable()

    // Connects the repository to the provided configuration, notifier, and observer.
    fun connect(
        configuration: Configuration,
        notifier: Notifier,
        changeObserver: ChangeObserver,
    ) {
        // A second connect without disconnect throws, so only one notifier and observer receive
        // updates at a time.
        if (this.notifier != null) throw IllegalStateException("Disconnect first before connecting again.")
        Timber.d("#ChannelEpg connected")

        this.notifier = notifier
        this.changeObserver = changeObserver

        handleConfigurationChange(configuration)

        // Items are kept when the configuration has not changed
        if (items.isNotEmpty()) changeObserver.onFirstDataInserted()
        notifier.onChanged()
    }

    // Disconnects the notifier and change observer.
    fun disconnect() {
        Timber.d("#ChannelEpg disconnected")
        this.notifier = null
        this.changeObserver = null
    }

    // Handles changes to the configuration and updates the internal state accordingly.
    private fun handleConfigurationChange(configuration: Configuration) {
        // An unchanged configuration keeps the loaded items and edges; any change resets the edges
        // and drops every item.
        if (this::configuration.isInitialized && this.configuration == configuration) return

        this.configuration = configuration
        items.apply {
            resetEdges()
            clear()
            this.configuration = configuration
        }
    }

    // Handles changes to an event (program) and updates the EPG data if necessary.
    fun onEventChanged(tsPlayable: TsPlayable) {
        Timber.d("#ChannelEpg onEventChanged (${tsPlayable.title} -> ${tsPlayable.startTime.toString("d. HH:mm")})")
        val needsClearing = validateChannelChange(
            tsPlayable.channel,
            tsPlayable.program.isLive(
                timeInfo
            )
        )
        Timber.d(
            "#ChannelEpg #Clearing Needs Clearing? $needsClearing",
        )

        val itemData = ChannelEpgItem.Data(tsPlayable)
        val data = items

        val needsUpdate =
            data.needsUpdate(
                itemData
            )

        Timber.d(
            "#ChannelEpg needsUpdate? $needsUpdate",
        )

        // Nothing is requested when the list already holds the item and enough programs around it.
        if (!needsUpdate) return

        Rx.subscribeSingle(
            single = prepareChunkRequest(
                currentItem = itemData,
                needsLazyClearing = needsClearing
            ),
            onSuccess =
            {
                setNewDataAndNotify(
                    newData = it,
                    needsLazyClearing = needsClearing,
                )
            },
            transformer = singleTransformer,
            disposables = disposables,
        )
    }

    // Handles changes to live events and updates the EPG data accordingly.
    fun onEventChanged(livePlayable: LivePlayable) {
        // When the live playable converts to a timeshift playable, the regular flow handles it and
        // the no-data path below is skipped.
        playableConverter.convertLivePlayableToTsPlayable(livePlayable)?.let {
            onEventChanged(it)
            return
        }
        // Without a timeshift playable, only a no-data item is shown
        val data =
            ChannelEpgList(
                playableFactory,
                epgEdgeInfo,
                items.leftEdge,
                items.rightEdge,
                PROGRAMS_PER_CHUNK,
                configuration
            )
        data.addMissing(
            listOf(ChannelEpgItem.NoDataMock(livePlayable)),
        )

        setNewDataAndNotify(
            data,
            needsLazyClearing = validateChannelChange(livePlayable.channel, true),
        )
    }

    // Validates if the channel has changed and clears data if necessary.
    private fun validateChannelChange(
        channel: Channel,
        isProgramLive: Boolean,
    ): Boolean {
        val isChange = this.currentChannel != channel
        Timber.d("#ChannelEpg channel change validation, isChange? $isChange")

        if (this.currentChannel != channel) {
            // Pending chunk requests belong to the previous channel, so they are disposed before
            // their results could be merged into the new channel's list.
            disposables.clear()
            this.currentChannel = channel

            // Only a live program with loadingMocksOnlyForNonLiveTransition set returns true: the
            // old items stay on screen and are cleared in setNewDataAndNotify once the new chunk
            // arrives, instead of being replaced by loading mocks now.
            if (configuration.loadingMocksOnlyForNonLiveTransition && isProgramLive) {
                // Live programs only reset the edges; the items are cleared once the new data arrives.
                items.resetEdges()
                return true
            } else {
                // The old contents are copied before onChannelChanged mutates the list, since the
                // diff needs both states.
                val old = items.toList()
                items.onChannelChanged(channel)
                val callback = ChannelEpgDiffCallback(old, items)
                val result = DiffUtil.calculateDiff(callback)
                changeObserver?.onLoadingMocksInserted()
                notifier?.let { result.dispatchUpdatesTo(it) }
            }
        }
        return false
    }

    // Prepares a request for loading a chunk of data based on the current item.
    private fun prepareChunkRequest(
        currentItem: ChannelEpgItem.Data,
        needsLazyClearing: Boolean,
    ): Single<ChannelEpgList> {
        val channel = currentItem.channel
        Timber.d("#ChannelEpg chunk | preparing request")

        return buildChunkRequestPrerequisites(
            itself = currentItem,
            channel = channel,
            needsLazyClearing = needsLazyClearing
        )
            .flatMap { (data, liveSegmentProgramsFromDb) ->
                val liveSegmentPrograms = liveSegmentProgramsFromDb ?: sortedSetOf()

                // The live segment is used only when it has enough programs on both sides
                val isLiveAndNextLoaded =
                    currentItem.program?.isLive(timeInfo.now) == true && liveSegmentPrograms.nextItemsCount(
                        currentItem.program
                    ) >= LIVE_CHUNK_MINIMUM_SIDE_SIZE

                val isLiveAndPreviousLoaded =
                    currentItem.program?.isLive(timeInfo.now) == true && liveSegmentPrograms.previousItemsCount(
                        currentItem.program
                    ) >= LIVE_CHUNK_MINIMUM_SIDE_SIZE

                // The live segment from the database is used only when the current program is live
                // and at least two programs are known on each side of it; otherwise the chunk is
                // rebuilt from the database and then, if still incomplete, from the API.
                if (currentItem.program?.isLive(timeInfo.now) == true && isLiveAndNextLoaded && isLiveAndPreviousLoaded) {
                    Timber.d("#ChannelEpg chunk | is live")
                    data.addMissingAndHandleEdges(channel, liveSegmentPrograms)
                    return@flatMap Single.just(data)
                } else {
                    Timber.d("#ChannelEpg chunk | is not live -> downloading from db")
                    data.debugPrint()
                    this.getChunkDataFromDb(data, currentItem)
                        .flatMap { dbItems ->
                            data.addMissingAndHandleEdges(channel, dbItems)
                            Timber.d("#ChannelEpg chunk | DB data -> ${dbItems.joinToString(", ") { it.startTime.toString("d. HH:mm") }}")
                            Timber.d("#ChannelEpg chunk | DB After insert from DB")
                            data.debugPrint()
                            // The needs-update check is repeated after the database merge so the
                            // API is called only when the database could not fill the missing
                            // edge.
                            if (data.needsUpdate(currentItem)) {
                                Timber.d("#ChannelEpg chunk | missing in DB -> downloading from API")
                                data.debugPrint()
                                return@flatMap getChunkDataFromApi(data, currentItem)
                                    .flatMapCompletable { apiItems ->
                                        Completable.concat(
                                            listOf(
                                                database.rawInsertPrograms(apiItems),
                                                Completable.fromAction {
                                                    Timber.d("#ChannelEpg chunk | API data -> ${apiItems.joinToString(
                                                        ", "
                                                    ) { it.startTime.toString("d. HH:mm") }}")
                                                    data.addMissingAndHandleEdges(
                                                        channel,
                                                        apiItems
                                                    )
                                                    Timber.d("#ChannelEpg chunk | API After insert from API")
                                                    data.debugPrint()
                                                }
                                            )
                                        )
                                    }
                                    .andThen(Single.just(data))
                            } else {
                                return@flatMap Single.just(data)
                            }
                        }
                }
            }
    }

    // Builds prerequisites for making a chunk request based on the current item and channel.
    private fun buildChunkRequestPrerequisites(
        itself: ChannelEpgItem,
        channel: Channel,
        needsLazyClearing: Boolean,
    ): Single<Pair<ChannelEpgList, TreeSet<Program>?>> {
        // The items and edges are copied on the caller's thread; the live segment lookup runs
        // inside the callable, on the subscribing scheduler.
        val leftEdge = items.leftEdge
        val rightEdge = items.rightEdge
        val existingItems = items.toMutableList()
        return Single.fromCallable {
            val data =
                ChannelEpgList(
                    playableFactory,
                    epgEdgeInfo,
                    leftEdge,
                    rightEdge,
                    PROGRAMS_PER_CHUNK,
                    configuration = configuration
                )

            // Keep the existing items unless they are going to be cleared
            if (needsLazyClearing == false) {
                data.addMissing(existingItems)
            }

            // Add the given missing node that triggered the loading cycle
            data.addMissing(sortedSetOf(itself))

            val liveSegmentProgramsFromDb = epgRepository.getLiveSegmentForChannel(channel)
            Pair(data, liveSegmentProgramsFromDb)
        }
    }

    /**
     * Fetches additional programs from the database based on the missing start and end edges with the desired limit
     */
    internal fun getChunkDataFromDb(
        data: ChannelEpgList,
        currentItem: ChannelEpgItem
    ): Single<TreeSet<Program>> {
        // The database is asked only for the side or sides the list still lacks, each side limited
        // to PROGRAMS_PER_CHUNK programs.
        val needsUpdate = data.computeUpdate(item = currentItem)
        return when (needsUpdate) {
            is NeedsUpdate.None -> {
                Single.just(sortedSetOf())
            }

            is NeedsUpdate.Left -> {
                // extending to the left
                database
                    .getPreviousPrograms(
                        needsUpdate.from,
                        count = PROGRAMS_PER_CHUNK
                    )
            }

            is NeedsUpdate.Right -> {
                database
                    .getNextPrograms(
                        needsUpdate.from,
                        count = PROGRAMS_PER_CHUNK
                    )
            }

            is NeedsUpdate.Both -> {
                Single.zip(
                    database.getPreviousPrograms(
                        needsUpdate.fromLeft,
                        count = PROGRAMS_PER_CHUNK
                    ),
                    database.getNextPrograms(
                        needsUpdate.fromRight,
                        count = PROGRAMS_PER_CHUNK
                    ),
                ) { previous, next ->
                    TreeSet(previous)
                        .also { it.addAll(next) }
                }
            }
        }
    }

    /**
     * Fetches the programs around the missing edge from the API and moves the edges of [data]
     * when the API returns fewer programs than requested.
     */
    internal fun getChunkDataFromApi(
        data: ChannelEpgList,
        currentItem: ChannelEpgItem,
    ): Single<TreeSet<Program>> {
        // LoadingMocks
        if (currentItem !is ChannelEpgItem.Data) return Single.just(sortedSetOf())

        val needsUpdate = data.computeUpdate(item = currentItem)
        val (from, previousCount, nextCount) =
            when (needsUpdate) {
                is NeedsUpdate.None -> {
                    return Single.just(sortedSetOf())
                }

                is NeedsUpdate.Left -> {
                    // extending to the left
                    Triple(
                        needsUpdate.from,
                        PROGRAMS_PER_CHUNK,
                        0
                    )
                }

                is NeedsUpdate.Right -> {
                    Triple(
                        needsUpdate.from,
                        0,
                        PROGRAMS_PER_CHUNK
                    )
                }

                is NeedsUpdate.Both -> {
                    // For both sides the request is centred on the current program, not on either
                    // edge.
                    Triple(
                        currentItem.program,
                        PROGRAMS_PER_CHUNK,
                        PROGRAMS_PER_CHUNK
                    )
                }
            }

        val timeEdges =
            getAdjacentProgramsFromApi(
                from,
                leftItemsCount = previousCount,
                rightItemsCount = nextCount
            )

        return timeEdges.flatMap {
            updateEdges(
                data,
                it,
                from,
                previousCount,
                nextCount
            )
            Single.just(it)
        }
    }

    private fun getAdjacentProgramsFromApi(
        program: Program,
        leftItemsCount: Int,
        rightItemsCount: Int
    ): Single<TreeSet<Program>> {
        // The cache key includes both counts and the event id, so requests differing in any of
        // them are cached separately for 30 seconds.
        val key =
            "channel_epg_adjacent_programs:$leftItemsCount:$rightItemsCount:${program.eventId}"

        val duration = Duration.standardSeconds(30)
        val responseObservable =
            api.getAdjacentPrograms(
                program.channelId,
                program.eventId,
                previousItemsCount = leftItemsCount,
                nextItemsCount = rightItemsCount
            )
                .map {
                    // Keep only programs within the EPG edges
                    sortedSetOf(*it.filter { item ->
                        item.endTime.isEqualOrAfter(epgEdgeInfo.leftEdge)
                                && item.startTime.isEqualOrBefore(epgEdgeInfo.rightEdge)
                    }
                        .toTypedArray(),
                    )
                }
        return baseRepository.cachedSingle(key, responseObservable, duration)
    }

    private fun updateEdges(
        data: ChannelEpgList,
        apiPrograms: TreeSet<Program>,
        from: Program,
        previousCount: Int,
        nextCount: Int
    ) {
        data.apply {
            val previous = apiPrograms.previousItemsCount(
                from,
            )

            // Fewer programs than requested means the API reached the edge
            if (previous in 1 until previousCount) {
                leftEdge = apiPrograms.first().startTime
                Timber.d("#ChannelEpg #Edge changing left edge to ${leftEdge?.toString(
                    "d. HH:mm"
                )}")
            }
            val next = apiPrograms.nextItemsCount(
                from,
            )

            // As on the left, only a count from 1 to nextCount - 1 moves the right edge, here to
            // the end of the last returned program.
            if (next in 1 until nextCount) {
                rightEdge = apiPrograms.last().endTime
                Timber.d("#ChannelEpg #Edge changing right edge to ${rightEdge?.toString(
                    "d. HH:mm"
                )}")
            }
        }
    }

    // Sets the new data into the list and notifies the UI of changes.
    private fun setNewDataAndNotify(newData: ChannelEpgList, needsLazyClearing: Boolean) {
        Timber.d("#ChannelEpg previous state: ")
        items.debugPrint()
        val oldData = items.toList()

        Timber.d("#ChannelEpg new state: ")
        newData.debugPrint()

        // Clear data when requested (before filling new info)
        if (needsLazyClearing) {
            items.clear()
        }

        // The first data counts as inserted when the list is empty or still holds loading mocks,
        // which is the state right after a channel change.
        val firstDataInserted =
            items.isEmpty() || items.any { it is ChannelEpgItem.LoadingMock }

        items.apply {
            // The edges of the new list replace the current ones, since updateEdges may have moved
            // them while the chunk loaded.
            leftEdge = newData.leftEdge
            rightEdge = newData.rightEdge

            addMissing(newData)
        }

        val callback = ChannelEpgDiffCallback(oldData, items)
        val result = DiffUtil.calculateDiff(callback)
        if (firstDataInserted) changeObserver?.onFirstDataInserted()
        notifier?.let { result.dispatchUpdatesTo(it) }
    }

    /**
     * Returns the programs adjacent to the given one, looking first into the loaded items,
     * then into the database and then into the API.
     */
    fun getAdjacentPrograms(program: Program?): Single<AdjacentItems<Program>> {
        if (program == null) return Single.just(AdjacentItems())
        var cachedAdjacents =
            items
                .firstOrNull {
                    it is ChannelEpgItem.Data && it.program == program
                }
                .let { center ->
                    (center?.let(items::previous) as? ChannelEpgItem.Data)
                        ?.program
                        ?.let { previous ->
                            (center.let(items::next) as? ChannelEpgItem.Data)
                                ?.program
                                ?.let { next -> AdjacentItems(previous, next) }
                        }
                }

        val copy = cachedAdjacents
        return if (copy != null) Single.just(copy)
        else
            database.getAdjacentPrograms(program).flatMap { adjacent ->
                if (adjacent.nextItem != null && adjacent.previousItem != null) Single.just(adjacent)
                // The database is missing one of the adjacent programs
                else getAdjacentProgramsFromApi(program, 1, 1)
                    .map { apiPrograms ->
                        AdjacentItems(
                            apiPrograms.lower(program),
                            apiPrograms.higher(program)
                        )
                    }
            }
    }

    // Clears the cache and resets the repository to its initial state.
    override fun clearCache() {
        // Unlike disconnect, this also forgets the channel and the items and disposes pending
        // requests, so the next event reloads from scratch.
        notifier = null
        changeObserver = null
        currentChannel = null
        items.apply {
            resetEdges()
            clear()
        }
        disposables.clear()

        // The pattern removes every cached adjacent-program response for all channels and counts.
        baseRepository.clearKeys("channel_epg_adjacent_programs*")
    }

    // Returns the item at the specified index in the list.
    fun getItemAt(index: Int) = items[index]

    fun getItemAtOrNull(index: Int) = items.getOrNull(index)

    // Returns the total number of items in the list.
    fun getItemCount() = items.size

    // Returns the index of the specified item in the list.
    fun indexOf(item: ChannelEpgItem) = items.indexOf(item)

    fun indexOfPlayable(playable: TsPlayable) = items
        .indexOfFirst {
            (it as? ChannelEpgItem.Data)?.playable == playable
        }

    fun onTrimMemory() {
    }
}

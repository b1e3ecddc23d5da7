/*
 * Keeps an in-memory EPG cache laid out as hours by channel indices, and fills it from a local
 * database and from the network as the visible window moves. Each request pushed into input is
 * hour-floored and widened into an extended range. Events outside that range are pruned. A boolean
 * matrix of what the database and running network calls already cover then decides between
 * fetching the uncovered block from the API and reading the database. Network results are stored
 * in the database and re-read through the same database path, which merges events into
 * persistentCache, grows the recorded cache bounds and emits on dataRefreshed.
 */
package cz.garrolix.android.repository.epg2

import cz.garrolix.android.common.extensions.hourFloor
import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.entities.epg.EpgRange
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.channel.ChannelPositionUtil
import cz.garrolix.android.repository.epg.EpgCacheDatabaseCalls
import cz.garrolix.android.repository.epg2.data.CacheRangeX
import cz.garrolix.android.repository.epg2.data.CacheRangeY
import cz.garrolix.android.repository.epg2.data.DirectionX
import cz.garrolix.android.repository.epg2.data.DirectionY
import cz.garrolix.android.repository.epg2.data.EpgOutput
import cz.garrolix.android.repository.epg2.data.RequestDirectionX
import cz.garrolix.android.repository.epg2.data.RequestDirectionY
import cz.garrolix.android.repository.epg2.item.EpgItem
import cz.garrolix.android.repository.epg2.utils.getDurationInHours
import cz.garrolix.android.repository.epg2.utils.getFullEventCacheKey
import cz.garrolix.android.repository.epg2.utils.isIntervalOverlap
import cz.garrolix.android.repository.rxjava.scheduler.SinglePendingScheduler
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.BackdropSize

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.Minutes
import org.joda.time.Period

import timber.log.Timber

/**
 * epgCacheChunkSizeX is the hours added on each side of a request. epgNetworkCheckSizeX is the
 * hours of look-ahead in the moving direction. epgNetworkMinChunkSizeX is the fewest hours a
 * sideways network fetch asks for once the cache holds data.
 */
class Epg2RepositoryImpl @Inject constructor(
    private val api: Api,
    private val database: EpgCacheDatabaseCalls,
    private val epgEdgeInfo: EpgEdgeInfo,
    private val channelPositionUtil: ChannelPositionUtil,

    /** Defines how much should be loaded (+/-) extra to visible range. */
    @param:Named("epgExtendedRangeY")
    private val epgExtendedRangeY: Int,

    @param:Named("epgCacheChunkSizeX")
    private val epgCacheChunkSizeX: Int,

    @param:Named("epgNetworkCheckSizeX")
    private val epgNetworkCheckSizeX: Int,

    @param:Named("epgNetworkMinChunkSizeX")
    private val epgNetworkMinChunkSizeX: Int,
) : Epg2Repository {

    /**
     * Read by network and insert callbacks to reload the database for the latest viewport rather
     * than the range they fetched; set on every request before any load starts.
     */
    private lateinit var lastExtendedRange: EpgRange
    /**
     * The requested window as received, not floored or widened; until the first request,
     * isLatestRangeLoaded returns false.
     */
    private lateinit var lastVisibleRange: EpgRange
    /**
     * Bounds the cached events are treated as covering; mutated in place under lock, and null
     * means nothing is recorded.
     */
    private var rangeCacheX: CacheRangeX? = null
    private var rangeCacheY: CacheRangeY? = null

    /**
     * List order defines every channel index used in ranges; channelTo is used as an exclusive
     * bound, as in subList.
     */
    private var channels = listOf<Channel>()

    private val lock = Any()

    /** Channel id to list of (fullEventCacheKey to EpgItem) */
    private val persistentCache = ConcurrentHashMap<String, List<Pair<Int, EpgItem.Event>>>()
    /**
     * Allows a single database load at a time; cleared when a load finishes, returns nothing,
     * throws, or on disconnect.
     */
    private val dbInProgress = AtomicBoolean(false)
    /**
     * Ranges of running network calls, added on subscription and removed after database insertion
     * or on failure; only touched under lock.
     */
    private val networkRequestsInProgress = ArrayList<EpgRange>()

    /**
     * Each emitted chunk drives one pass of pruning and loading inside the subscription made by
     * connect.
     */
    private val input = PublishSubject.create<EpgRequestChunk>()
    /**
     * Emits after a database load has put events into persistentCache; consumers then read
     * getLatestData.
     */
    private val dataRefreshed = PublishSubject.create<Unit>()
    private val rxPs = SinglePendingScheduler()

    // coroutine
    private val epgJobs = SupervisorJob()
    /**
     * The supervisor keeps one failed load from cancelling the scope, and disconnect cancels only
     * children, so the scope stays usable after reconnecting.
     */
    private val epgScope = CoroutineScope(Dispatchers.IO + epgJobs)
    /**
     * Without this reset, a throwing database load would leave dbInProgress set and block every
     * later load.
     */
    private val localStorageHandler = CoroutineExceptionHandler { _, _ ->
        dbInProgress.set(false)
    }

    // rx
    private val inputDisposables = CompositeDisposable()
    private val ioDisposables = CompositeDisposable()

    /**
     * Subscribes the upstream on rxPs and delivers results on the io scheduler.
     */
    private fun <I> generateTransformer() = SingleTransformer<I, I> {
        it.subscribeOn(rxPs).observeOn(Schedulers.io())
    }

    override fun connect(channels: List<Channel>) {
        // Drops the previous input subscription so a repeated connect does not process each
        // request twice.
        inputDisposables.clear()
        this.channels = channels
        // Per request, the ranges are stored first because callbacks read lastExtendedRange.
        // Pruning runs before checkDataState so its persistentCache emptiness checks see the
        // pruned cache.
        Rx.subscribeObservable(
            getInput(),
            onNext = {
                val x = checkRequestedRange(it)
                lastVisibleRange = EpgRange(it.from, it.to, it.channelIndexFrom, it.channelIndexTo)
                lastExtendedRange = x.range
                cleanUpCache(x.range)
                checkDataState(x)
            },
            onError = { Timber.e(it) },
            // Subscribed here and now: the input is a PublishSubject, and a request pushed right
            // after connect, before a later subscription on another thread, would be lost.
            transformer = ObservableTransformer { stream ->
                stream.observeOn(Schedulers.io())
            },
            disposables = inputDisposables
        )
    }

    /**
     * Reconnects only when the channel list differs, so an identical list keeps caches and running
     * work.
     */
    override fun safeConnect(channels: List<Channel>) {
        if (shouldConnect(channels)) {
            disconnect()
            connect(channels)
        }
    }

    /**
     * lastVisibleRange and lastExtendedRange keep their values; everything else returns to its
     * empty state.
     */
    override fun disconnect() {
        epgJobs.children.forEach { it.cancel() }
        ioDisposables.clear()
        inputDisposables.clear()
        rangeCacheX = null
        rangeCacheY = null
        channels = emptyList()
        persistentCache.clear()
        dbInProgress.set(false)
        networkRequestsInProgress.clear()
    }

    /**
     * List equality compares elements pairwise in order, so a reordered list counts as different.
     */
    private fun shouldConnect(channels: List<Channel>): Boolean {
        return getChannels() != channels
    }

    /**
     * Builds output in channel order from persistentCache; each channel's events come out sorted
     * by start key, and a channel with no entry contributes none.
     */
    override fun getLatestData(): EpgOutput {
        val eventsMap = LinkedHashMap<Channel, List<EpgItem.Event>>()
        val channelItemList = ArrayList<EpgItem.ChannelItem>(getChannels().size)
        getChannels().forEachIndexed { index, channel ->
            val events = persistentCache[channel.id]?.toList()?.map { it.second } ?: emptyList()
            eventsMap[channel] = events
            // getDisplayedPosition receives a 1-based index, while channelIndex stays 0-based.
            channelItemList.add(
                EpgItem.ChannelItem(
                    channel = channel,
                    channelIndex = index,
                    channelPosition = channelPositionUtil.getDisplayedPosition(channel, index + 1),
                )
            )
        }
        return EpgOutput(
            channels = channelItemList,
            events = eventsMap.values.flatten()
        )
    }

    /**
     * True only when the recorded cache bounds contain the last visible window in time and in
     * channels.
     */
    override fun isLatestRangeLoaded(): Boolean {
        if (!::lastVisibleRange.isInitialized) return false
        val cacheX = rangeCacheX ?: return false
        val cacheY = rangeCacheY ?: return false

        return cacheX.start.isEqualOrBefore(lastVisibleRange.start)
                && cacheX.end.isEqualOrAfter(lastVisibleRange.end)
                && cacheY.from <= lastVisibleRange.channelFrom
                && cacheY.to >= lastVisibleRange.channelTo
    }

    /**
     * Example: request 10:00–13:00, channels 5..15, chunk 6, extension 10, 30 channels gives
     * 04:00–19:00 (if within the EPG edges) and channels 0..25.
     */
    private fun checkRequestedRange(request: EpgRequestChunk): RequestDirectionX {
        val start = request.from.hourFloor()
        val end = request.to.hourFloor()
        val oldRange = EpgRange(start, end, channelFrom = request.channelIndexFrom, channelTo = request.channelIndexTo)
        // Direction is judged from the floored request against the current cache bounds, before
        // widening.
        val directionX = getEpgMoveDirection(oldRange)
        var newFrom = oldRange.start.minusHours(epgCacheChunkSizeX)
        var newTo = oldRange.end.plusHours(epgCacheChunkSizeX)
        if (newFrom.isBefore(epgEdgeInfo.leftEdge)) {
            newFrom = epgEdgeInfo.leftEdge
        }
        if (newTo.isAfter(epgEdgeInfo.rightEdge)) {
            newTo = epgEdgeInfo.rightEdge
        }

        // Channel bounds widen by epgExtendedRangeY each way, clamped to 0 and to the channel
        // count as an exclusive end.
        val fromIndex = oldRange.channelFrom - epgExtendedRangeY
        val toIndex = oldRange.channelTo + epgExtendedRangeY
        val chanFromIndex = fromIndex.coerceAtLeast(0)
        val chanToIndex = toIndex.coerceAtMost(getChannels().size)

        val range = EpgRange(
            start = newFrom,
            end = newTo,
            channelFrom = chanFromIndex,
            channelTo = chanToIndex,
        )
        return RequestDirectionX(range, directionX)
    }

    /**
     * Widens the range in the moving direction, marks covered cells, and then either fetches the
     * uncovered block or reads the database.
     */
    private fun checkDataState(extendedRangeData: RequestDirectionX) {
        // checks if there are missed programs for this range. If so, network load happen
        val newCheckedRange = getNetworkCheckLength(extendedRangeData.range, extendedRangeData.directionX)
        // Example: 04:00–19:00 over channels 0..25 gives a 15 by 25 matrix.
        val lengthX = Period(newCheckedRange.end.millis - newCheckedRange.start.millis).hours
        val lengthY = newCheckedRange.channelTo - newCheckedRange.channelFrom
        val dataMatrix = projectDbIntoMatrixIfNeeded(newCheckedRange, lengthX, lengthY)
        createRequestFromMap(newCheckedRange, dataMatrix, lengthX, lengthY)
    }

    // Marks [hour][channel] cells already covered by stored ranges or by running network requests.
    private fun projectDbIntoMatrixIfNeeded(
        extendedRangeData: EpgRange,
        hoursLength: Int,
        channelsLength: Int,
    ): Array<Array<Boolean>> = Array(hoursLength) {
        // Every cell starts as missing until a covering range marks it.
        Array(channelsLength) { false }
    }.also { dataMatrix ->
        getNetworkRequestsInProgress()
            .filter {
                // Running requests are kept only if they overlap the checked hours; their channel
                // span is clipped below together with the stored ranges.
                !it.end.isEqualOrBefore(extendedRangeData.start) && !it.start.isEqualOrAfter(extendedRangeData.end)
            }
            .plus(database.getAllRangesInVisibleArea(extendedRangeData).blockingGet())
            .forEach { dbRange ->
                val range = EpgRange(
                    maxOf(dbRange.start, extendedRangeData.start),
                    minOf(dbRange.end, extendedRangeData.end),
                    maxOf(dbRange.channelFrom, extendedRangeData.channelFrom),
                    minOf(dbRange.channelTo, extendedRangeData.channelTo)
                )
                // Example: checked area from 04:00 and a stored range 06:00–10:00 over channels
                // 3..8. If getDurationInHours yields 2 and 6, columns 2–5 of rows 3–7 are marked.
                val startIndexX = getDurationInHours(extendedRangeData.start.millis, range.start.millis)
                val endIndexX = getDurationInHours(extendedRangeData.start.millis, range.end.millis)
                val fromIndex = range.channelFrom - extendedRangeData.channelFrom
                val toIndex = range.channelTo - extendedRangeData.channelFrom
                // A clipped range with no hours or channels inside the area leaves these loops
                // empty.
                for (j in fromIndex until toIndex) {
                    for (i in startIndexX until endIndexX) {
                        dataMatrix[i][j] = true
                    }
                }
            }
    }

    /**
     * Finds the bounding box of all missing cells; one request covers the whole box, even covered
     * cells inside it.
     */
    private fun createRequestFromMap(
        extendedRangeData: EpgRange,
        dataMatrix: Array<Array<Boolean>>? = null,
        hoursLength: Int,
        channelsLength: Int,
    ) {
        // Int.MAX_VALUE means no missing cell was seen. Example: gaps only at hour 14 of channels
        // 20 and 24 give X 14..14 and Y 20..24.
        var firstEmptyX = Int.MAX_VALUE
        var lastEmptyX = 0
        var firstEmptyY = Int.MAX_VALUE
        var lastEmptyY = 0

        dataMatrix?.let { dataMap ->
            for (j in 0 until channelsLength) {
                for (i in 0 until hoursLength) {
                    if (!dataMap[i][j]) {
                        lastEmptyX = maxOf(lastEmptyX, i)
                        firstEmptyX = minOf(firstEmptyX, i)
                        lastEmptyY = maxOf(lastEmptyY, j)
                        firstEmptyY = minOf(firstEmptyY, j)
                    }
                }
            }
        }

        val createdNetworkRequest = createNetworkRequestIfNeeded(
            extendedRangeData, firstEmptyX, lastEmptyX, firstEmptyY, lastEmptyY, hoursLength, channelsLength
        )

        // The database is read when nothing is missing or when the needed block overlaps a running
        // request.
        if (!createdNetworkRequest) {
            loadLocalStorageData(extendedRangeData)
        }
    }

    /**
     * Returns true only when a network call was started.
     */
    private fun createNetworkRequestIfNeeded(
        extendedRangeData: EpgRange,
        firstEmptyX: Int,
        lastEmptyX: Int,
        firstEmptyY: Int,
        lastEmptyY: Int,
        hoursLength: Int,
        channelsLength: Int,
    ): Boolean {
        var loadDataFromNetwork = false
        // Either sentinel still at Int.MAX_VALUE means the matrix had no missing cell.
        if (firstEmptyX != Int.MAX_VALUE && firstEmptyY != Int.MAX_VALUE) {
            val channelRangeToDownload = findChannelsToDownload(
                extendedRangeData = extendedRangeData,
                isTopLoadNeeded = firstEmptyY == 0,
                isBottomLoadNeeded = lastEmptyY == channelsLength - 1,
                firstMissedChannel = firstEmptyY,
                lastMissedChannel = lastEmptyY,
            )
            val newNetworkRequest = findProgramsToDownload(
                extendedRangeData = extendedRangeData,
                isLeftLoadNeeded = firstEmptyX == 0,
                isRightLoadNeeded = lastEmptyX == hoursLength - 1,
                firstMissedProgram = firstEmptyX,
                lastMissedProgram = lastEmptyX,
                channelRangeToDownload = channelRangeToDownload,
            )
            // This only checks for overlap; the range is registered when the call subscribes in
            // loadFromNetwork.
            if (addNetworkRequestInProgressIfNeeded(newNetworkRequest)) {
                loadFromNetwork(newNetworkRequest)
                loadDataFromNetwork = true
            }
        }
        return loadDataFromNetwork
    }

    /**
     * A gap touching both first and last row takes the full span with CENTER. One touching only
     * the bottom or top takes its rows, made absolute and end-exclusive. Example: channelFrom 10
     * and missing rows 20..24 give 30..35 with BOTTOM.
     */
    private fun findChannelsToDownload(
        extendedRangeData: EpgRange,
        isTopLoadNeeded: Boolean,
        isBottomLoadNeeded: Boolean,
        firstMissedChannel: Int,
        lastMissedChannel: Int,
    ): RequestDirectionY {
        var chanFrom = 0
        var chanTo = 0
        var directionY = DirectionY.CENTER

        if (isTopLoadNeeded && isBottomLoadNeeded) {
            chanFrom = extendedRangeData.channelFrom
            chanTo = extendedRangeData.channelTo
        } else {
            if (isBottomLoadNeeded) {
                directionY = DirectionY.BOTTOM
                chanFrom = extendedRangeData.channelFrom + (firstMissedChannel)
                chanTo = extendedRangeData.channelFrom + lastMissedChannel + 1
            } else if (isTopLoadNeeded) {
                directionY = DirectionY.TOP
                chanFrom = extendedRangeData.channelFrom + firstMissedChannel
                chanTo = extendedRangeData.channelFrom + lastMissedChannel + 1
            }
        }
        return RequestDirectionY(range = chanFrom..chanTo, directionY = directionY)
    }

    /**
     * A gap touching both edges, or neither, keeps the full hours. One touching only one edge
     * takes its missing hours plus one, tagged with that side, then changeRequestDuration resizes
     * it.
     */
    private fun findProgramsToDownload(
        extendedRangeData: EpgRange,
        isLeftLoadNeeded: Boolean,
        isRightLoadNeeded: Boolean,
        firstMissedProgram: Int,
        lastMissedProgram: Int,
        channelRangeToDownload: RequestDirectionY,
    ): EpgRange {
        val fromChannel = channelRangeToDownload.range.first
        val toChannel = channelRangeToDownload.range.last
        return if (isLeftLoadNeeded && isRightLoadNeeded) {
            changeRequestDuration(
                oldRange = EpgRange(extendedRangeData.start, extendedRangeData.end, fromChannel, toChannel),
                directionX = null,
                directionY = channelRangeToDownload.directionY,
            )
        } else {
            if (isRightLoadNeeded) {
                val oldStart = extendedRangeData.start.plusHours(firstMissedProgram)
                val oldEnd = extendedRangeData.start.plusHours(lastMissedProgram + 1)
                changeRequestDuration(
                    oldRange = EpgRange(oldStart, oldEnd, fromChannel, toChannel),
                    directionX = DirectionX.RIGHT,
                    directionY = channelRangeToDownload.directionY,
                )
            } else if (isLeftLoadNeeded) {
                // Here firstMissedProgram is 0, so oldStart equals the range start.
                val oldStart = extendedRangeData.start.minusHours(firstMissedProgram)
                val oldEnd = extendedRangeData.start.plusHours(lastMissedProgram + 1)
                changeRequestDuration(
                    oldRange = EpgRange(oldStart, oldEnd, fromChannel, toChannel),
                    directionX = DirectionX.LEFT,
                    directionY = channelRangeToDownload.directionY,
                )
            } else {
                changeRequestDuration(
                    oldRange = EpgRange(extendedRangeData.start, extendedRangeData.end, fromChannel, toChannel),
                    directionX = null,
                    directionY = channelRangeToDownload.directionY,
                )
            }
        }
    }

    /**
     * Grows a small request to minimum sizes on its missing side; the channel end is always capped
     * at the channel count.
     */
    private fun changeRequestDuration(
        oldRange: EpgRange,
        directionX: DirectionX? = null,
        directionY: DirectionY,
    ): EpgRange {
        // With an empty cache the request is returned exactly as found, so the first load fetches
        // just the gap.
        if (persistentCache.isEmpty()) return oldRange
        val length = Duration(oldRange.start, oldRange.end).standardHours.toInt()
        var newStart = oldRange.start
        var newEnd = oldRange.end
        // Example: a 2-hour RIGHT gap with minimum 6 moves the end 4 hours later; a CENTER or null
        // direction is left as is.
        if (length < epgNetworkMinChunkSizeX) {
            if (directionX == DirectionX.RIGHT) {
                //missed right side
                newEnd = newEnd.plusHours(epgNetworkMinChunkSizeX - length)
            } else if (directionX == DirectionX.LEFT) {
                //missed left side
                newStart = newStart.minusHours(epgNetworkMinChunkSizeX - length)
            }
        }

        var chanFrom = oldRange.channelFrom
        var chanTo = oldRange.channelTo

        val l = chanTo - chanFrom
        // Example: a 3-channel BOTTOM span with extension 10 grows its end by 7.
        if (l < epgExtendedRangeY) {
            if (directionY == DirectionY.TOP) {
                //top missed
                chanFrom -= (epgExtendedRangeY - l)
            } else if (directionY == DirectionY.BOTTOM) {
                //bottom missed
                chanTo += (epgExtendedRangeY - l)
            }
            // Any start below epgExtendedRangeY, including a negative one from the TOP growth,
            // snaps to 0.
            if (chanFrom < epgExtendedRangeY) {
                chanFrom = 0
            }
        }
        if (chanTo > getChannels().size) {
            chanTo = getChannels().size
        }

        return EpgRange(start = newStart, end = newEnd, channelFrom = chanFrom, channelTo = chanTo)
    }

    /**
     * Returns true when no running request overlaps the new range in both time and channels.
     */
    private fun addNetworkRequestInProgressIfNeeded(newRequest: EpgRange): Boolean {
        return synchronized(lock) {
            networkRequestsInProgress
                .none { areItemsOverlaps(it, CacheRangeX(newRequest.start, newRequest.end), CacheRangeY(newRequest.channelFrom, newRequest.channelTo)) }
        }
    }

    /**
     * Deferred so the removal runs only after the database insert completes, on the subscribing
     * thread.
     */
    private fun removeNetworkRequestInProgress(networkRequestInProgress: EpgRange): Completable = Completable.fromCallable {
        synchronized(lock) {
            networkRequestsInProgress.remove(networkRequestInProgress)
        }
    }

    /**
     * Returns a snapshot copy so callers iterate without holding the lock.
     */
    private fun getNetworkRequestsInProgress(): List<EpgRange> = synchronized(lock) {
        networkRequestsInProgress.toList()
    }

    /**
     * Example: moving RIGHT with check size 2 and a non-empty cache extends 04:00–19:00 to
     * 04:00–21:00. An empty cache or a CENTER direction leaves the range unchanged.
     */
    private fun getNetworkCheckLength(extendedRange: EpgRange, directionX: DirectionX): EpgRange {
        val newStart = extendedRange.start.minusHours(if (directionX == DirectionX.LEFT && persistentCache.isNotEmpty()) epgNetworkCheckSizeX else 0)
        val newEnd = extendedRange.end.plusHours(if (directionX == DirectionX.RIGHT && persistentCache.isNotEmpty()) epgNetworkCheckSizeX else 0)
        return EpgRange(newStart, newEnd, extendedRange.channelFrom, extendedRange.channelTo)
    }

    /**
     * A call made while another load runs is dropped rather than queued; later reloads from
     * network callbacks use lastExtendedRange.
     */
    private fun loadLocalStorageData(extendedRangeData: EpgRange) {
        if (!dbInProgress.compareAndSet(false, true)) {
            Timber.d("#epg2r Database blocked.")
            return
        }
        Timber.d("#epg2r Database hit.")
        epgScope.launch(localStorageHandler) {
            // channelTo acts as the exclusive end of the channel slice queried.
            val chunkedChannelIds = getChannels().subList(extendedRangeData.channelFrom, extendedRangeData.channelTo).map { it.id }
            val programsInRange = database.getProgramsInRange(extendedRangeData, chunkedChannelIds)
            // An empty result only frees the flag, so no refresh is emitted.
            if (programsInRange.isEmpty()) {
                dbInProgress.set(false)
            } else {
                val groupedPrograms = LinkedHashMap<String, MutableList<Program>>()
                for (program in programsInRange) {
                    val programGroup = groupedPrograms.getOrPut(program.channelId) { ArrayList() }
                    programGroup.add(program)
                }
                cacheEventsIn(groupedPrograms, extendedRangeData)
                Timber.d("#epg2r Database loaded")
                dbInProgress.set(false)
                // Pruning after merging drops events the database returned beyond the extended
                // range.
                cleanUpCache(extendedRangeData)
                dataRefreshed.onNext(Unit)
            }
        }
    }

    /**
     * Fetches programs for the range's channel slice and stores them through insertItems; failures
     * fall back to the database.
     */
    private fun loadFromNetwork(
        networkRange: EpgRange,
    ) {
        Timber.d("#epg2r Network start. ${networkRange.start} ${networkRange.end} ${networkRange.channelFrom}:${networkRange.channelTo}")
        val channelsSlice = channels.subList(networkRange.channelFrom, networkRange.channelTo)
        Rx.subscribeSingle(
            this.apiGetWindow(
                from = networkRange.start,
                to = networkRange.end,
                channels = channelsSlice
            ).doOnSubscribe {
                // Registering on subscription makes later gap checks treat this range as covered
                // while the call runs.
                synchronized(lock) {
                    networkRequestsInProgress.add(networkRange)
                }
            },
            onSuccess = {
                insertItems(networkRange, it.values.flatten())
                Timber.d("#epg2r Network success. ${networkRange.start} ${networkRange.end} ${networkRange.channelFrom}:${networkRange.channelTo}")
            },
            onError = {
                synchronized(lock) {
                    // Unregistering lets a later request fetch this range again.
                    networkRequestsInProgress.remove(networkRange)
                }
                loadLocalStorageData(lastExtendedRange)
                Timber.e(it)
            },
            transformer = generateTransformer(),
            disposables = ioDisposables,
        )
    }

    /**
     * The in-progress range is removed only after the insert, so gap checks never see the range as
     * neither running nor stored.
     */
    private fun insertItems(networkRange: EpgRange, programs: List<Program>) {
        Rx.subscribeCompletable(
            database.insertPrograms(networkRange, programs)
                .andThen(removeNetworkRequestInProgress(networkRange)),
            onComplete = { loadLocalStorageData(lastExtendedRange) },
            onError = {
                synchronized(lock) {
                    networkRequestsInProgress.remove(networkRange)
                }
                loadLocalStorageData(lastExtendedRange)
            },
            transformer = CompletableTransformer {
                // Both the insert and its callbacks run on io threads.
                it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            },
            disposables = ioDisposables,
        )
    }

    /**
     * Walks channels from index 0 up to channelTo, not only from channelFrom, merging new events
     * keyed by start time and storing each list back whole.
     */
    private fun cacheEventsIn(programByChannels: Map<String, List<Program>>, extendedRange: EpgRange) {
        getChannels().take(extendedRange.channelTo).forEachIndexed { i, channel ->
            val channelId = channel.id
            val channelEvents = persistentCache[channelId]?.toMutableList() ?: ArrayList()
            val newEvents = programByChannels[channelId]?.map {
                val newEvent = EpgItem.Event(
                    channel = channel,
                    program = it,
                    channelIndex = i,
                    isRecorded = it.availability == Program.Availability.PVR
                )
                Pair(newEvent.program.startTime.getFullEventCacheKey(), newEvent)
            } ?: emptyList()
            channelEvents.addAll(newEvents)
            // distinct drops pairs equal to ones already cached, and sorting by key keeps each
            // channel's events in start order.
            val newPersistentCache = channelEvents.distinct().toMutableList()
            if (newPersistentCache.size > 1) {
                newPersistentCache.sortBy { it.first }
            }
            persistentCache[channelId] = newPersistentCache
        }
        updateRangeInCache(extendedRange)
    }

    /**
     * For channels inside the range, an event survives if its start key or end key lies in [from,
     * to]; channels outside lose their whole entry. The recorded bounds then shrink to the range.
     */
    private fun cleanUpCache(extendedRange: EpgRange) {
        if (persistentCache.isEmpty()) return
        val from = extendedRange.start.getFullEventCacheKey()
        val to = extendedRange.end.getFullEventCacheKey()

        getChannels().forEachIndexed { i, channel ->
            if (i <= extendedRange.channelTo && i >= extendedRange.channelFrom) {
                val oldEvents = ArrayList<Pair<Int, EpgItem.Event>>()
                val channelEvents = persistentCache[channel.id]?.toMutableList()
                channelEvents?.let {
                    for (pair in it) {
                        val key = pair.first
                        // Start keys inside the window keep the event without checking its end.
                        if (from <= key && key <= to) continue

                        val value = pair.second
                        val endTimeCacheKey = value.program.endTime.getFullEventCacheKey()
                        if (endTimeCacheKey in from..to) continue

                        oldEvents.add(pair)
                    }
                }
                channelEvents?.removeAll(oldEvents)
                // A channel with no entry gets an empty list.
                persistentCache[channel.id] = channelEvents ?: ArrayList()
            } else {
                persistentCache.remove(channel.id)
            }
        }
        // Intersects the recorded cache bounds with the kept range, or clears them if they no
        // longer overlap.
        updateDisposedRangeInCache(extendedRange)
    }

    /**
     * Time uses Joda Interval.overlaps. The channel test shrinks the cached rows by one at each
     * end before isIntervalOverlap, and null cache ranges give 0..0.
     */
    private fun areItemsOverlaps(epgItem: EpgRange, cacheRangeX: CacheRangeX?, cacheRangeY: CacheRangeY?): Boolean = Interval(epgItem.start, epgItem.end).overlaps(Interval(cacheRangeX?.start, cacheRangeX?.end)) &&
            (epgItem.channelFrom..epgItem.channelTo) isIntervalOverlap ((cacheRangeY?.from?.plus(1) ?: 0)..(cacheRangeY?.to?.minus(1) ?: 0))

    /**
     * The first call records the new range; later calls union it with the recorded bounds or
     * replace them.
     */
    private fun updateRangeInCache(newPosition: EpgRange) {
        synchronized(lock) {
            val newRangeX = CacheRangeX(newPosition.start, newPosition.end)
            val newRangeY = CacheRangeY(newPosition.channelFrom, newPosition.channelTo)
            if (rangeCacheX == null) {
                rangeCacheX = newRangeX
            }
            if (rangeCacheY == null) {
                rangeCacheY = newRangeY
            }

            // The time test here compares the new range with itself, so the decision hinges on
            // overlap with the recorded channel rows.
            val shouldUpdate = areItemsOverlaps(newPosition, newRangeX, rangeCacheY)

            if (shouldUpdate) {
                val cacheRangeX = rangeCacheX ?: return
                val cacheRangeY = rangeCacheY ?: return
                cacheRangeX.start = minOf(cacheRangeX.start, newPosition.start)
                cacheRangeX.end = maxOf(cacheRangeX.end, newPosition.end)
                cacheRangeY.from = minOf(cacheRangeY.from, newPosition.channelFrom)
                cacheRangeY.to = maxOf(cacheRangeY.to, newPosition.channelTo)
            } else {
                rangeCacheX = newRangeX
                rangeCacheY = newRangeY
            }
        }
    }

    /**
     * Shrinks the recorded bounds to the kept range, or sets both to null when they are disjoint.
     */
    private fun updateDisposedRangeInCache(newPosition: EpgRange) {
        synchronized(lock) {
            val cacheRangeX = rangeCacheX ?: return
            val cacheRangeY = rangeCacheY ?: return

            val shouldUpdate = areItemsOverlaps(newPosition, cacheRangeX, cacheRangeY)

            if (shouldUpdate) {
                cacheRangeX.start = maxOf(cacheRangeX.start, newPosition.start)
                cacheRangeX.end = minOf(cacheRangeX.end, newPosition.end)
                cacheRangeY.from = maxOf(cacheRangeY.from, newPosition.channelFrom)
                cacheRangeY.to = minOf(cacheRangeY.to, newPosition.channelTo)
            } else {
                rangeCacheX = null
                rangeCacheY = null
            }
        }
    }

    /**
     * CENTER when the cache covers the window plus look-ahead on both sides, RIGHT when the cache
     * ends too early, otherwise LEFT.
     */
    private fun getEpgMoveDirection(visibleRange: EpgRange): DirectionX = when {
        isUserStaysInCenter(visibleRange) -> DirectionX.CENTER
        isUserGoesToRight(visibleRange) -> DirectionX.RIGHT
        else -> DirectionX.LEFT
    }

    /**
     * With no recorded cache, the direction counts as CENTER.
     */
    private fun isUserStaysInCenter(visibleRange: EpgRange): Boolean {
        val cacheX = rangeCacheX ?: return true
        val actualStart = visibleRange.start.minusHours(epgNetworkCheckSizeX)
        val actualEnd = visibleRange.end.plusHours(epgNetworkCheckSizeX)
        return cacheX.start.isEqualOrBefore(actualStart)
                && cacheX.end.isEqualOrAfter(actualEnd)
    }

    /**
     * Example: cache ending 18:00, window ending 17:00, check size 2 gives 18:00 before 19:00, so
     * RIGHT.
     */
    private fun isUserGoesToRight(epgRange: EpgRange): Boolean = synchronized(lock) {
        rangeCacheX?.end?.isBefore(epgRange.end.plusHours(epgNetworkCheckSizeX)) == true
    }

    /**
     * The window length is sent in minutes, e.g. 04:00–10:00 gives 360; singleOrError fails unless
     * the source emits exactly one map.
     */
    private fun apiGetWindow(from: DateTime, to: DateTime, channels: List<Channel>): Single<Map<String, List<Program>>> = api.getEpgWindow(
        from, Minutes.minutesBetween(from, to).minutes, true, null, BackdropSize.HIGH, channels
    ).singleOrError()

    override fun getChannels(): List<Channel> = channels

    override fun getDataRefreshed(): Subject<Unit> = dataRefreshed

    override fun getInput(): Subject<EpgRequestChunk> = input
}

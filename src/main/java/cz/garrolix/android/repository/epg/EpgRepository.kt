package cz.garrolix.android.repository.epg

import cz.garrolix.android.common.extensions.hourFloor
import cz.garrolix.android.common.extensions.isIn
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.epg.ChannelId
import cz.garrolix.android.entities.epg.EpgRange
import cz.garrolix.android.entities.epg.EpgSegment
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.rxjava.scheduler.Priority
import cz.garrolix.android.repository.rxjava.scheduler.RxPS
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.BackdropSize

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap
import java.util.TreeSet

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime
import org.joda.time.Minutes

import timber.log.Timber

/**
 * Each repository type maps to its own in-memory data location, keeping TV and radio data
 * separate.
 */
fun EpgRepository.Type.toDataLocation() : EpgRepository.DataLocation= when (this) {
    EpgRepository.Type.TV -> EpgRepository.DataLocation.TV_MEMORY
    EpgRepository.Type.RADIO -> EpgRepository.DataLocation.RADIO_MEMORY
}

fun Channel.getRepositoryType(): EpgRepository.Type =
    this.type.getRepositoryType()

/**
 * Null and any other channel type fall back to TV.
 */
fun Channel.ChannelType?.getRepositoryType(): EpgRepository.Type =
        when (this) {
            Channel.ChannelType.TV -> EpgRepository.Type.TV
            Channel.ChannelType.RADIO -> EpgRepository.Type.RADIO
            null -> EpgRepository.Type.TV
            else -> EpgRepository.Type.TV
        }

/**
 * Inverse of getRepositoryType for the two known types.
 */
fun EpgRepository.Type.getChannelType(): Channel.ChannelType =
        when (this) {
            EpgRepository.Type.TV -> Channel.ChannelType.TV
            EpgRepository.Type.RADIO -> Channel.ChannelType.RADIO
        }

private const val PURGE_HOURS = 12

@Singleton
class EpgRepository @Inject constructor(
    private val timeInfo: TimeInfo,
    private val channelsRepository: ChannelRepository,
    private val api: Api,
    private val database: EpgCacheDatabaseCalls,
    private val baseRepository: BaseRepository,
    private val preferences: Preferences,
    private val rangeUtil: EpgRepositoryRangeUtil
) {

    init {
        Timber.d("#epg #cache Creating new repository")
    }


    /**
     * Shifts the subscription onto the priority scheduler before the source runs, then moves the
     * results back to originalScheduler. This way callers never go on running on the EPG thread.
     */
    private fun <Type> runOnEpgThread(source: Single<Type>, priority: Priority = Priority.HIGH, originalScheduler: Scheduler = Schedulers.io()): Single<Type> {
        // Completable.complete() is only there to give observeOn a point to switch threads from.
        // Without it, the source would subscribe on the caller's thread.
        return Completable.complete().observeOn(rxPs.getScheduler(priority))
            .andThen(source).observeOn(originalScheduler)
    }

    private fun runOnEpgThread(source: Completable, priority: Priority = Priority.HIGH, originalScheduler: Scheduler = Schedulers.io()): Completable {
        return Completable.complete().observeOn(rxPs.getScheduler(priority))
            .andThen(source).observeOn(originalScheduler)
    }

    /**
     * Memory state types
     */
    enum class State {
        CACHED
    }

    /**
     * EPG data types supported in the EpgRepository
     */
    enum class Type {
        TV, RADIO
    }

    /**
     * Location of the EPG data
     */
    enum class DataLocation {
        TV_MEMORY, RADIO_MEMORY, DB
    }

    private var isInitialized = false

    /**
     * Live EPG segment restricted to the TV channels only
     */
    internal var liveTvSegment: EpgSegment? = null
    /**
     * Live EPG segment restricted to the radio channels only
     */
    internal var liveRadioSegment: EpgSegment? = null

    /**
     * Priority scheduler provider on which the EPG work runs
     */
    private val rxPs = RxPS(50)

    private val tvMemoryStates = TreeMap<EpgRange, State>()
    private val tvMemory = TreeMap<EpgRange, EpgSegment>()
    private val radioMemoryStates = TreeMap<EpgRange, State>()
    private val radioMemory = TreeMap<EpgRange, EpgSegment>()

    private val databaseStates = TreeMap<EpgRange, State>()

    private fun getMemoryStates(type: Type) = when (type) {
        Type.TV -> tvMemoryStates
        Type.RADIO -> radioMemoryStates
    }

    private fun getMemory(type: Type) = when (type) {
        Type.TV -> tvMemory
        Type.RADIO -> radioMemory
    }

    /**
     * Returns live segment for particular data type. Segment contains fixed range.
     * @return live segment for particular data type or null if not set up
     */
    private fun getLiveSegment(type: Type) = when (type) {
        Type.TV -> liveTvSegment
        Type.RADIO -> liveRadioSegment
    }

    /**
     * Returns live segment for given channel or null if not ready
     * @param channel EPG data is based on the channel type
     */
    fun getLiveSegmentForChannel(channel: Channel): TreeSet<Program>? {
        return when (channel.getRepositoryType()) {
            Type.TV -> liveTvSegment
            Type.RADIO -> liveRadioSegment
        }?.getProgramsOnChannel(channel)
    }

    /**
     * databaseStates is loaded from the database only once. After that, it is kept up to date in
     * memory by addDatabaseSegment until destroy resets isInitialized.
     */
    private fun assureInitialized() = if (isInitialized) {
        Completable.complete()
    } else {
        database.getSavedRanges()
                .doOnSubscribe { Timber.d("#cache Initializing cache...") }
                .flatMapCompletable {
                    Completable.fromAction {
                        // The map is cleared before it is refilled, so ranges left over from an
                        // earlier state do not remain.
                        databaseStates.clear()
                        it.forEach { range ->
                            databaseStates[range] = State.CACHED
                        }
                        isInitialized = true
                    }
                }
                .doOnComplete { Timber.d("#cache Cache initialized... $databaseStates") }
    }

    private fun getMaxRange() = rangeUtil.getMaxRange()

    /**
     * Finds the range missing in the given states map around the dateTime.
     * If nothing is missing, returns null
     */
    @Synchronized private fun getMissingRangeIn(dateTime: DateTime, location: DataLocation, statesMap: TreeMap<EpgRange, State>, onlyCached: Boolean = false) = rangeUtil.getMissingRangeIn(dateTime, location, statesMap, onlyCached)

    /**
     * Gets EPG window from api without any caching
     * @return EpgSegment built from the API response
     */
    @Synchronized
    fun getWindowFromApi(range: EpgRange) = api.getEpgWindow(range.start, Minutes.minutesBetween(range.start, range.end).minutes, true, null, BackdropSize.HIGH, null).singleOrError()
            .map { EpgSegment(range, EpgSegment.convertToSortedMap(it)) }

    /**
     * Searches the EPG through the API and returns list of programs that
     * matches
     */
    fun search(query: String): Single<List<Program>> {
        return api.searchEpg(query, true).singleOrError()
    }

    private fun add(map: MutableMap<String, TreeSet<Program>>, segment: EpgSegment) {
        Timber.d("#epg #cache getProgramsInMemory -> collecting data from ${segment.range}")
        segment.programMap.entries.forEach { (channelId, programs) ->
            if (!map.containsKey(channelId))
                // A missing channel entry is created before programs are added to it. The TreeSet
                // removes duplicate programs where segments overlap.
                map[channelId] = TreeSet()
            map[channelId]?.addAll(programs)
        }
    }

    /**
     * Gets programs from several contiguous memory segments around the given center time
     * @param memory desired memory map either for TV or for radio programs
     * @param centerTime time in the scope of the memory to fetch the programmes at
     * @return map of the programmes by channelId collected from the center segment and
     * the contiguous segments around it
     */
    private fun getProgramsInMemory(memory: TreeMap<EpgRange, EpgSegment>, centerTime: DateTime): Map<String, TreeSet<Program>> {
        val map = mutableMapOf<String, TreeSet<Program>>()

        //find center
        val centerEntry = memory.floorEntry(rangeUtil.prepareRangeAsKey(centerTime))
        // floorEntry returns the last range that starts at or before the center, which may not
        // reach it. The isIn check rejects a segment that ends before centerTime, and an empty map
        // is returned in that case.
        if (centerEntry == null || !centerTime.isIn(centerEntry.key.start, centerEntry.key.end)) {
            Timber.d("#epg #cache getProgramsInMemory -> Failed")
            return map
        }
        add(map, centerEntry.value)

        //go back
        var previous: Map.Entry<EpgRange, EpgSegment> = centerEntry
        var current: Map.Entry<EpgRange, EpgSegment>? = memory.lowerEntry(centerEntry.key)
        // Walks backward only while each range ends exactly where the next one starts. A gap stops
        // the walk, so only one unbroken run of segments is merged.
        while (current != null && current.key.end.isEqual(previous.key.start)) {
            add(map, current.value)
            previous = current
            current = memory.lowerEntry(current.key)
        }
        val first = previous

        //go forward
        previous = centerEntry
        current = memory.higherEntry(centerEntry.key)
        // Same rule going forward: each range must start exactly at the previous range's end.
        while (current != null && current.key.start.isEqual(previous.key.end)) {
            add(map, current.value)
            previous = current
            current = memory.higherEntry(current.key)
        }

        Timber.d("#epg #cache getProgramsInMemory -> ${first.key.start} to ${previous.key.end}")

        return map
    }

    /**
     * Returns EPG window from memory cache
     */

    private fun getWindowFromMemory(memoryMap: TreeMap<EpgRange, EpgSegment>, range: EpgRange): EpgSegment {
        val map = mutableMapOf<String, TreeSet<Program>>()

        getProgramsInMemory(memoryMap, range.getCenterTime()).forEach { (channelId, programs) ->
            map[channelId] = TreeSet(programs.filter {
                it.endTime.isAfter(range.start) &&
                        it.startTime.isBefore(range.end)
            })
        }

        return EpgSegment(range, map)
    }

    /**
     * Returns EPG segment from memory cache
     */
    private fun getWindowFromMemory(type: Type, range: EpgRange) = getWindowFromMemory(getMemory(type), range)

    internal fun downloadWindow(range: EpgRange): Completable {
        Timber.d("#epg #cache Downloading window $range Thread ${Thread.currentThread().id}")

        return assureInitialized().andThen(Observable.fromCallable {
            // blockingGet is allowed here because the call already runs inside a fromCallable on
            // the subscribing thread. The range is marked CACHED in databaseStates only after
            // insertPrograms completes, so a failed insert leaves it counted as missing.
            getWindowFromApi(range).blockingGet()
        }.flatMapCompletable { segment ->
            val list = segment.programMap.values.flatten()
            Timber.d("#epg #cache programDao insertAll (${list.size})")
            database.insertPrograms(range, list)
        }.andThen(Completable.fromAction {
            addDatabaseSegment(range)
            Timber.d("#epg #cache Download window OK. Inserted segment to DB")
        }))
    }

    /**
     * Builds the segment for the range from the live segment or from the database
     */
    private fun constructRangeFromDatabase(type: Type, range: EpgRange): Single<EpgSegment> {
        //resolve as live segment
        if (type == Type.TV && range == liveTvSegment?.range) {
            return Single.just(liveTvSegment)
        } else if (type == Type.RADIO && range == liveRadioSegment?.range) {
            return Single.just(liveRadioSegment)
        }

        return database.getProgramsInRangeSingle(type.getChannelType(), range).map { programs ->
            Timber.d("#epg #cache getWindow() constructing EPG (${programs.size} items)")
            val map = mutableMapOf<String, MutableList<Program>>()
            programs.forEach { program ->
                val channelId = program.channelId
                // check if there is already a list constructed for this channel
                var programList = map[channelId]
                if (programList == null) {
                    // creating new list
                    programList = ArrayList()
                    map[channelId] = programList
                }
                programList.add(program)
            }
            EpgSegment(range, EpgSegment.convertToSortedMap(map))
        }
    }

    private fun getWindowAndUpdateCacheIfNeeded(type: Type, centerTime: DateTime): Single<EpgSegment> {
        val segmentRange = rangeUtil.getSegmentRange(centerTime)

        // Two-level lookup. First it finds the part of the memory map missing around centerTime
        // (mmr). Then it finds the part of that range missing from the database (mdr). It
        // downloads only the mdr, then fills memory from the database.
        return runOnEpgThread(assureInitialized().andThen(Single.fromCallable {
            Timber.d("#epg #cache getWindow() ${centerTime.toString("d.M. HH:mm")}")
            getMissingRangeIn(centerTime, type.toDataLocation(), getMemoryStates(type)).toOptional()
        }.flatMap { mmrOptional ->
            when (mmrOptional) {

                is Optional.None -> {
                    Single.fromCallable {
                        Timber.d("#epg #cache getWindow() mmr is empty, getting window from memory")
                        getWindowFromMemory(type, segmentRange)
                    }
                }

                is Optional.Some -> {
                    Timber.d("#epg #cache getWindow() mmr is not empty, getting window from memory")
                    val mmr = mmrOptional.value

                    // assureInitialized runs again here, so databaseStates is filled before the
                    // database lookup below reads it.
                    assureInitialized().andThen(Single.fromCallable {
                        Timber.d("#epg #cache getWindow() getting mdr")
                        getMissingRangeIn(mmr.getCenterTime(), type.toDataLocation(), databaseStates).toOptional()
                    }.flatMapCompletable { mdrOptional -> when (mdrOptional) {
                        is Optional.Some -> downloadWindow(mdrOptional.value)
                        is Optional.None -> {
                            Timber.d("#epg #cache getWindow() mdr is empty")
                            Completable.complete()
                        }
                    }
                    }.andThen(Completable.fromCallable { purgeMemory(type, centerTime) }).andThen(
                            constructRangeFromDatabase(type, mmr).map { epgSegment ->
                                addMemorySegment(type, mmr, epgSegment)
                                // The answer is cut from memory for the fixed segmentRange, not
                                // for mmr. It may therefore join programs from several adjacent
                                // cached segments.
                                getWindowFromMemory(type, segmentRange)
                            }))

                }
            }
        }))
    }

    /**
     * Get currently airing program on the given channel in the live segment
     * @param channel EPG is based on the channel type
     * @param liveTime specific time to fetch program at
     * @return program that corresponds to the show time or null if
     * not found or the segment is not initialized
     */
    fun getCurrentLiveProgram(type: Type, channel: Channel, liveTime: DateTime): Program? = getLiveSegment(type)?.getCurrentProgramOnChannel(channel, liveTime)

    /**
     * Get program based on the provided event ID
     */
    fun getEvent(eventId: String): Single<Program> {
        return baseRepository.uncachedSingle(api.getEpgEvent(eventId, BackdropSize.MEDIUM, null))
    }

    private fun doPurgeMemory() {
        tvMemoryStates.clear()
        tvMemory.clear()
        radioMemoryStates.clear()
        radioMemory.clear()
    }

    /**
     * Remove everything in the memory map instantly but preserve ranges that are stored in the database
     */
    @Synchronized
    fun purgeMemory(): Completable {
        return runOnEpgThread(Completable.fromAction { doPurgeMemory() }, Priority.IMMEDIATE)
    }

    /**
     * Removes any segments outside a safety range that is stored in the memory.
     * Database does not change.
     */
    @Synchronized
    private fun purgeMemory(type: Type, centerTime: DateTime) {
        Timber.d("#epg Purging $centerTime")
        // Keeps only the contiguous cached segments around centerTime that overlap a window of ±12
        // hours. For example, a center of 12:00 keeps what overlaps 00:00–24:00.
        val from = centerTime.minusHours(PURGE_HOURS)
        val to = centerTime.plusHours(PURGE_HOURS)
        val range = rangeUtil.prepareRange(from, to)
        val rangesToKeep = ArrayList<EpgRange>()

        val centerRange = getMemoryStates(type).floorKey(rangeUtil.prepareRangeAsKey(centerTime))
        // If no memory segment contains centerTime, rangesToKeep stays empty and every CACHED
        // memory segment is removed.
        if (centerRange != null && centerRange.isInRangeX(centerTime)) {
            rangesToKeep.add(centerRange)
            var previous = centerRange
            var current = getMemoryStates(type).lowerKey(previous)
            while (current != null && current.end.isEqual(previous.start) && range.overlaps(current)) {
                rangesToKeep.add(current)
                previous = current
                current = getMemoryStates(type).lowerKey(current)
            }
            previous = centerRange
            current = getMemoryStates(type).higherKey(previous)
            while (current != null && current.start.isEqual(previous.end) && range.overlaps(current)) {
                rangesToKeep.add(current)
                previous = current
                current = getMemoryStates(type).higherKey(current)
            }
        }
        val iterator = getMemoryStates(type).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val entryRange = entry.key
            // The iterator's remove() drops the entry from the states map safely while iterating.
            // removeMemorySegment then also removes it from the segment map, so the two maps stay
            // in step.
            if (entry.value == State.CACHED && !rangesToKeep.contains(entryRange)) {
                iterator.remove()
                removeMemorySegment(type, entryRange)
            }
        }

        Timber.d("#epg Purging done, remaining: ${getMemoryStates(type)}")
    }

    /**
     * Deletes all programs from the database
     */
    @Synchronized
    fun purgeDatabase(): Completable {
        return runOnEpgThread(assureInitialized().andThen(channelsRepository.getChannels()).flatMapCompletable {
            database.purge(it.map { channel ->
                ChannelId(channel.id, channel.type ?: Channel.ChannelType.TV)
            })
        }.andThen(Completable.fromAction {
            // After the database is wiped, all in-memory and live state is cleared as well, so
            // none of it points to programs that were deleted.
            clearMemory()
            preferences.epgNeedsFullPurge = false
            Timber.d("#epg Purge complete")
        }))
    }

    /**
     * Performs smart purge of the database. Condition:
     * If channel count in the database doesn't match with current set of channels,
     * everything is purged. Furthermore, if any current channel is missing in the database,
     * purge takes place as well.
     *
     * If you need to purge EPG database forcefully then see purgeDatabase() which is _ALWAYS_
     * executed.
     */
    @Synchronized
    fun purgeDatabaseIfNeeded(): Completable {
        Timber.d("#purge Needs full purge? ${preferences.epgNeedsFullPurge}")
        if (preferences.epgNeedsFullPurge)
            return purgeDatabase()

        val purgeNonRange = assureInitialized().andThen(Completable.fromAction {
            // Clears everything outside the max range, whose channel bounds 0 and Int.MAX_VALUE
            // cover all channels.
            val clearRange = getMaxRange()
            Timber.d("#purge Purging everything outside $clearRange")
            database.purgeOutsideRange(clearRange)
        })

        val getSavedIds = database.getSavedChannelIds()
        val channelsWithId = channelsRepository.getChannels()

        val purgeIfNeeded = Single.zip(getSavedIds, channelsWithId, { a, b -> Pair(a, b) })
                .flatMapCompletable {
                    val ids = it.first
                    val channels = it.second
                    // checks for channel count match
                    if (ids.size != channels.size) {
                        Timber.d("#purge Channel mismatch detected -> purging")
                        return@flatMapCompletable purgeDatabase()
                    }
                    //check for every channel's ID presence
                    channels.forEach { channel ->
                        if (!ids.contains(channel.id)) {
                            Timber.d("#purge New channel detected (${channel.id}) -> purging")
                            return@flatMapCompletable purgeDatabase()
                        }
                    }
                    Completable.complete()
                }
        // The out-of-range purge always runs first. The channel comparison then runs on the
        // database that remains.
        return purgeNonRange.andThen(purgeIfNeeded)
    }

    private fun addMemorySegment(memoryStateMap: TreeMap<EpgRange, State>, memoryMap: TreeMap<EpgRange, EpgSegment>, segment: EpgRange, epgSegment: EpgSegment) {
        try {
            // A range that is already CACHED is not replaced. The first segment stored for that
            // range is kept.
            if (memoryStateMap[segment] != State.CACHED) {
                memoryStateMap[segment] = State.CACHED
                memoryMap[segment] = epgSegment
                Timber.d("#epg #cache MEM Segment $segment is CACHED || $memoryStateMap || $memoryMap")
            }
        } catch (e: InterruptedException) {
            memoryStateMap.remove(segment)
            memoryMap.remove(segment)
        }
    }

    @Synchronized internal fun addMemorySegment(type: Type, segment: EpgRange, epgSegment: EpgSegment) = addMemorySegment(getMemoryStates(type), getMemory(type), segment, epgSegment)

    @Synchronized private fun addDatabaseSegment(segment: EpgRange) {
        databaseStates[segment] = State.CACHED
        Timber.d("#epg #cache DB Segment $segment is CACHED || $databaseStates")
    }

    private fun removeMemorySegment(memoryStateMap: TreeMap<EpgRange, State>, memoryMap: TreeMap<EpgRange, EpgSegment>, segment: EpgRange) {
        memoryStateMap.remove(segment)
        memoryMap.remove(segment)
        Timber.d("#epg #cache MEM Segment $segment is UNCACHED")
    }

    private fun removeMemorySegment(type: Type, segment: EpgRange) = removeMemorySegment(getMemoryStates(type), getMemory(type), segment)

    /**
     * Initializes live EPG segment. This method makes a network call and may take time to complete
     */
    @Synchronized
    fun initialLiveSegmentLoad(): Completable {
        val now = timeInfo.now
        // The live segment covers the current clock hour. For example, at 14:37 the range is
        // 14:00–15:00.
        val range = EpgRange(now.hourFloor(), now.hourFloor().plusHours(1), 0, Int.MAX_VALUE)
        return channelsRepository.getChannels().flatMapCompletable { channels ->
            getWindowFromApi(range).flatMapCompletable { sourceSegment ->
                Completable.fromAction {
                    val tvMap = mutableMapOf<String, TreeSet<Program>>()
                    val radioMap = mutableMapOf<String, TreeSet<Program>>()
                    channels.forEach { channel ->
                        val programs: TreeSet<Program> = sourceSegment.programMap[channel.id] ?: TreeSet()
                        when (channel.type) {
                            Channel.ChannelType.TV -> tvMap[channel.id] = programs
                            Channel.ChannelType.RADIO -> radioMap[channel.id] = programs
                            else -> {}
                        }
                    }
                    liveTvSegment = EpgSegment(range, tvMap)
                    liveRadioSegment = EpgSegment(range, radioMap)
                }
            }
        }
    }

    @Synchronized
    fun updateLiveSegments(): Completable {
        // TV is updated first and radio only after that. A TV failure stops the radio update as
        // well, and the old live segments stay in place.
        return runOnEpgThread(getWindowAndUpdateCacheIfNeeded(Type.TV, timeInfo.now).doAfterSuccess {
            liveTvSegment = it
        }.flatMap {
            getWindowAndUpdateCacheIfNeeded(Type.RADIO, timeInfo.now)
        }.doAfterSuccess {
            liveRadioSegment = it
        }.ignoreElement())
    }

    /**
     * Invokes total destruction of the cache.
     * !!! After this call, the EPG cache must be manually initialized !!!
     */
    fun destroy() {
        // Once isInitialized is reset, the next assureInitialized reloads databaseStates. The
        // epgNeedsFullPurge flag makes the next purgeDatabaseIfNeeded purge everything.
        isInitialized = false
        clearMemory()
        preferences.epgNeedsFullPurge = true
    }

    private fun clearMemory() {
        doPurgeMemory()
        databaseStates.clear()
        liveRadioSegment = null
        liveTvSegment = null
    }

    /**
     * Schedules daily EPG database purge
     */
    fun scheduleDatabasePurge(disposables: CompositeDisposable) {
        // Waits until the next midnight plus 5 seconds plus a random 0–7199 seconds, so clients do
        // not all purge at once. Example: at 23:00 the delay is one hour plus 5 s plus up to two
        // hours. maxOf keeps the delay from going below zero; after that first run the purge
        // repeats once per DAY.
        val delay = maxOf(0, timeInfo.now.withTimeAtStartOfDay().plusDays(1).plusSeconds(5).plusSeconds(Math.floor(Math.random() * 7200).toInt()).millis - timeInfo.now.millis)
        Rx.scheduleCompletable({ purgeDatabaseIfNeeded().andThen(updateLiveSegments()) }, delay, DAY, disposables = disposables)
    }

    fun scheduleLiveEpgSegmentsUpdate(disposables: CompositeDisposable) {
        // Runs after a 1 ms delay and then every hour.
        Rx.scheduleCompletable({ updateLiveSegments() }, 1, 1 * HOUR, disposables = disposables)
    }

    companion object {

        private const val MINUTE = 60 * 1000L
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR

    }

    fun isLiveSegmentInitialized() = liveTvSegment != null || liveRadioSegment != null
}

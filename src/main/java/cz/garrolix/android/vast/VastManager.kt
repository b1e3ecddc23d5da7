/*
 * Matches the wall-clock broadcast time of each rendered ExoPlayer frame against the active
 * event's VAST ad schedule and reacts at ad boundaries. Schedules are fetched per event URL in
 * background coroutines, kept in a small LRU cache and reported to listeners on the main thread.
 * Each frame is handled on a single-thread executor, which picks the current and upcoming main ad,
 * prefetches client ads just before a main ad starts, switches between idle, content and ad
 * states, and fires VAST tracking URLs and Nielsen events. connectToExoplayer starts the frame
 * flow; release cancels work and clears caches.
 */
package cz.garrolix.android.vast

import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.util.LruCache

import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest

import cz.garrolix.android.common.extensions.isIn
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.vast.debug.VastDebugInfoListener
import cz.garrolix.android.vast.eventhandler.VastEventHandler
import cz.garrolix.android.vast.exoplayer.frames_manager.AdViewedFramesManager
import cz.garrolix.android.vast.exoplayer.frames_manager.ContentViewedFramesManager
import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastClientAd
import cz.garrolix.android.vast.model.VastEvent
import cz.garrolix.android.vast.model.VastEventType
import cz.garrolix.android.vast.model.VastIcon
import cz.garrolix.android.vast.model.isPreRoll
import cz.garrolix.android.vast.model.preRollStartTime
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.android.vast.nielsen.utils.NielsenEventEnum
import cz.garrolix.android.vast.overlay.AdOverlayListener
import cz.garrolix.android.vast.provider.AdBlockTimes
import cz.garrolix.android.vast.provider.BlockUtil
import cz.garrolix.android.vast.provider.VastProvider

import java.net.URLEncoder
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Duration
import org.json.JSONException

import timber.log.Timber

private const val ASSET_URI_PLACEHOLDER = "[ASSETURI]"
/**
 * Number of event schedules the LRU cache holds before it evicts the least recently used one.
 */
private const val CACHE_ITEM_COUNT = 25
const val DAI_INDICATION_EXTENSION = "VPAdServerExtension"
private const val EXTRA_LOGS = false
/**
 * Window in milliseconds used to look ahead of, and behind, the broadcast position when finding an
 * upcoming ad.
 */
private const val NEAR_AD_DURATION_MS = 1000
private const val STATE_LOGS = false
private const val TRACKING_EVENTS_LOGS = false

@Singleton
class VastManager @Inject constructor(
    private val vastProvider: VastProvider,
    internal val eventHandler: VastEventHandler,
    private val playableFactory: PlayableFactory,
    private val blockUtil: BlockUtil,
    private val vastFreeSeek: VastFreeSeek,
    private val vastPreRoll: VastPreRoll,
    @Named("supportClientAds") private val supportClientAds: Boolean,
    private val nielsenCollector: NielsenCollector,
) {
    private var exoPlayer: ExoPlayer? = null

    /**
     * Created on connect and shut down on release. Its single thread handles frame positions one
     * at a time, in the order they were submitted.
     */
    private var threadPool: ExecutorService? = null

    /**
     * Holds at most one listener per slot; connecting a listener to an occupied slot replaces the
     * previous one.
     */
    private val adPlaybackListeners = mutableMapOf<AdPlaybackListenerType, AdPlaybackListener>()
    /**
     * When false, timeline changes no longer trigger a forced refresh of the ad schedule.
     */
    var allowAutomaticUpdate: Boolean = true
    /**
     * Only one schedule fetch runs at a time; each new fetch cancels this job first.
     */
    private var xmlJob: Job? = null

    /**
     * Event whose schedule drives position matching; lookups succeed only when its URL is
     * registered in vastUrlMap.
     */
    var activeEventId: String? = null

    private var updateWrapperJob: Job? = null

    /**
     * Reports content milestones to Nielsen. Reaching the first second marks content events as
     * sent for the active event, so sendContentViewedEvents stops forwarding frames.
     */
    private val contentViewedFramesListener = object : ContentViewedFramesManager.ContentViewedFramesListener {
        override fun onFirstFramePlayed() {
            nielsenCollector.onSendEvent(NielsenEventEnum.START)
        }

        override fun onFirstSecondPlayed() {
            lastContentEventsSent = true
            nielsenCollector.onSendEvent(NielsenEventEnum.PROGRESS1)
        }
    }

    /**
     * Gives the frame tracker the current main ad and client ad state, and turns its playback
     * milestones into VAST tracking requests and Nielsen events. UI-facing callbacks are posted to
     * the main thread through uiHandler.
     */
    private val adViewedFramesListener = object : AdViewedFramesManager.AdViewedFramesListener {
        override fun getCurrentAd() = currentAd

        override fun getCurrentClientAdIndex() = currentClientAdIndex

        override fun getClientAds() = clientAds

        override fun onFirstFramePlayed() {
        }

        override fun onFirstSecondPlayed() {
            sendClientAdNielsenEvent(NielsenEventEnum.PROGRESS1)
        }

        override fun onRewind() {
            sendEvents(getVastEventsForSend(), VastEventType.REWIND)
        }

        override fun onFirstQuartilePlayed() {
            sendEvents(getVastEventsForSend(), VastEventType.FIRST_QUARTILE)
        }

        override fun onMidpointPlayed() {
            sendEvents(getVastEventsForSend(), VastEventType.MIDPOINT)
        }

        override fun onThirdQuartilePlayed() {
            sendEvents(getVastEventsForSend(), VastEventType.THIRD_QUARTILE)
        }

        override fun onCompletelyPlayed() {
            sendEvents(getVastEventsForSend(), VastEventType.COMPLETE)
        }

        override fun onProgressDurationPlayed(event: VastEvent) {
            sendEvents(listOf(event))
        }

        override fun onSkipTimeChanged(remainingSkipTimeS: Double?) {
            Timber.d("#VAST #PROGRESS remaining skip time: $remainingSkipTimeS seconds")
            uiHandler.post {
                forEachAdPlaybackListener { listener ->
                    listener.onAdRemainingSkipTimeChanged(remainingSkipTimeS, getActiveClientAd())
                }
            }
        }

        override fun onIconDisplayed(vastIcon: VastIcon) {
            Timber.d("#VAST #ICON displayed $vastIcon")
            uiHandler.post {
                adOverlayListener?.onIconDisplayed(vastIcon)
            }
        }

        override fun onIconHidden(vastIcon: VastIcon) {
            Timber.d("#VAST #ICON hidden $vastIcon")
            uiHandler.post {
                adOverlayListener?.onIconHidden(vastIcon)
            }
        }
    }

    /**
     * Event id for which content-viewed tracking last ran, and whether that event's first second
     * was already reached; a change of active event resets the flag.
     */
    private var lastContentEventsId: String? = null
    private var lastContentEventsSent: Boolean = false

    /**
     * Main ad currently being played; only onStateChanged, clearAdData and release assign it.
     */
    var currentAd: VastAd? = null
        private set
    /**
     * Index into the current main ad's client ad list. A non-null value means a client ad is
     * playing, and many checks use it to suspend main ad handling.
     */
    var currentClientAdIndex: Int? = null
        private set

    /**
     * Client ads per main ad id, filled by fetchClientAds and possibly trimmed by
     * syncClientAdsWithLive.
     */
    private val clientAds = ConcurrentHashMap<String, List<VastClientAd>>()

    /**
     * Maps a main ad id to the wall-clock time its client ad fetch started. An entry blocks
     * refetching until clearClientAdsSyncedMetaData runs.
     */
    private var syncedClientAds = ConcurrentHashMap<String, Long>()
    /**
     * Main ads, by id and start time, whose transition jingle was started in live;
     * shouldSyncWrapper never fetches client ads for these ids again.
     */
    private var mainAdsPlayedInLive: MutableSet<Pair<String, DateTime>> = mutableSetOf()

    private var transitionJingle: TransitionJingle = TransitionJingle.Empty

    /**
     * Main-thread scope for sending tracking URLs. The SupervisorJob keeps one failed send from
     * cancelling the others, and release cancels only its children, so the scope stays usable.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Changed only by onStateChanged, which acts only when this value or the current ad differs
     * from the new one.
     */
    private var state = State.IDLE

    private val adViewedFramesManager = AdViewedFramesManager(adViewedFramesListener)

    private val contentViewedFramesManager = ContentViewedFramesManager(contentViewedFramesListener)

    internal var isInteractive = false
        private set

    internal var adOverlayListener: AdOverlayListener? = null
    private val vastUrlMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Ad blocks of the most recently emitted schedule, without the preroll.
     */
    private val adBlocks: MutableList<AdBlockTimes> = mutableListOf()

    private val vastEventCache = LruCache<VastCacheKey, EventAdData>(CACHE_ITEM_COUNT)

    /**
     * Written on the player thread when the timeline changes and read on the frame executor
     * thread, hence volatile.
     */
    @Volatile
    private var windowStartInfo: Pair<Long, Long>? = null

    private val exoPlayerEventListener = object : Player.Listener {
        // Refreshes the window start used for frame time conversion before forcing a schedule
        // refresh, so later frames are placed in the new window.
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            windowStartInfo = exoPlayer?.getWindowStartInfo()
            if (allowAutomaticUpdate) {
                updateAds(forceUpdate = true)
            }
        }

        @Suppress("DEPRECATION")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Ended or idle playback moves to idle. While a client ad is active its main ad stays
            // current, unless the transition jingle is in progress.
            if (setOf(Player.STATE_ENDED, Player.STATE_IDLE).contains(playbackState))
                onStateChanged(State.IDLE, getCurrentAdStateChanged())
        }

        override fun onPlayerError(error: PlaybackException) {
            onStateChanged(State.IDLE, getCurrentAdStateChanged())
        }
    }

    fun connectToExoplayer(exoPlayer: ExoPlayer, isInteractive: Boolean) {
        Timber.d("#VAST: Connected to exoplayer")
        this.exoPlayer = exoPlayer
        this.isInteractive = isInteractive
        if (threadPool == null) {
            // Reused across reconnections; a new executor is created only after release has set
            // this to null.
            threadPool = Executors.newFixedThreadPool(1)
        }
        exoPlayer.apply {
            // Removing the listener first keeps it from being registered twice when the same
            // player is connected again.
            removeListener(exoPlayerEventListener)
            addListener(exoPlayerEventListener)
            // Converts each frame's presentation time to broadcast wall-clock ms. For example, a
            // window start of 1000000 ms, a window offset of 2000000 us and a frame time of
            // 7000000 us give 1000000 + 5000000 / 1000 = 1005000 ms. No frames are handled until a
            // timeline change has set the window start.
            setVideoFrameMetadataListener { presentationTimeUs: Long, releaseTimeNs: Long, format: Format, mediaFormat: MediaFormat? ->
                threadPool?.submit {
                    // The player may not be read off its own thread, so the frame time is placed
                    // in the window whose start was read when the timeline changed.
                    val broadcastPositionMs = windowStartInfo?.let { (startMs, offsetUs) ->
                        startMs + (presentationTimeUs - offsetUs) / 1000
                    } ?: return@submit
                    // -1 marks an invalid broadcast position
                    if (broadcastPositionMs == -1L) return@submit
                    onPlayerPositionChanged(DateTime(broadcastPositionMs))
                }
            }
        }
    }

    fun updateAds(eventId: String? = null, forceUpdate: Boolean = false) {
        Timber.d("#VAST: updateAds, forceUpdate: $forceUpdate")

        if(isClientAdActive) return // if there is a client ad loaded all main Ads are ignored

        // Ads are matched only for HLS streams; other manifests return before any fetch is started
        // or cancelled.
        if (exoPlayer?.currentManifest !is HlsManifest) {
            Timber.d("#VAST: #MANIFEST is not supported")
            return
        }
        // Cancels a running fetch even when the lines below find no event id to fetch for.
        xmlJob?.cancel()
        // An explicit event id takes precedence over the active one; with neither, nothing is
        // fetched.
        val idToUpdate = eventId ?: activeEventId
        if (idToUpdate != null) {
            retrieveVastAds(idToUpdate, forceUpdate)
        }
    }

    /**
     * Marks the main ad as synced before launching, so frames that arrive during the fetch do not
     * start another one. A failed fetch is only logged and keeps the mark, so the ad is not
     * retried until the synced data is cleared.
     */
    private fun fetchClientAds(mainAd: VastAd) {
        val mainAdId = mainAd.id
        Timber.d("#VAST: Update Client AD wrapper")
        syncedClientAds[mainAdId] = System.currentTimeMillis()
        // Only one client ad fetch runs at a time; a newer main ad cancels the previous fetch.
        updateWrapperJob?.cancel()
        updateWrapperJob = GlobalScope.launch {
            try {
                val clientAdsResult = vastProvider.getClientAds(mainAd)
                // An empty preroll wrapper has nothing to play, so the preroll is marked as
                // played.
                if (mainAdId == PREROLL_AD_ID && clientAdsResult.isEmpty())
                    vastPreRoll.setAsPlayed()
                // load transitionJingle only after successful Load of ClientAds
                transitionJingle = vastProvider.getTransitionJingle(mainAd)
                // If fetching the jingle throws, the client ads are not stored and listeners are
                // not told.
                clientAds[mainAdId] = clientAdsResult
                uiHandler.post {
                    forEachAdPlaybackListener { listener ->
                        listener.onAdClientsLoaded(mainAd, clientAdsResult.isEmpty())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * True only when a main ad is current and it cannot be skipped.
     */
    val isPlayingUnSkippableAd: Boolean
        get() = currentAd != null && !(currentAd?.canBeSkipped ?: false)

    fun addVastUrl(eventId: String, url: String) {
        vastUrlMap[eventId] = url
    }

    fun addVastUrlAndSetAsActive(eventId: String, url: String) {
        addVastUrl(eventId, url)
        activeEventId = eventId
    }

    fun getRemainingSkipTimeS(): Double? {
        return adViewedFramesManager.getRemainingSkipTimeS()
    }

    /**
     * Returns the first cached block of the active schedule whose start and end enclose the time,
     * or null for a null time or when nothing matches.
     */
    fun getAdBlock(time: DateTime?): AdBlockTimes? {
        if (time == null) return null
        return adBlocks.firstOrNull { time.isIn(it.startTime, it.endTime) }
    }

    internal fun getCurrentlyDisplayedIcons(): List<VastIcon> {
        return adViewedFramesManager.visibleIcons
    }

    /**
     * Drops the current ad and tells listeners there are no ads, with a null event id.
     */
    internal fun clearAdData() {
        Timber.d("#VAST: clearAdData")
        currentAd = null
        adViewedFramesManager.clear()
        sendAdDataLoaded(eventId = null, eventAdList = emptyList())
    }

    /**
     * With no URL registered for the event, the ad data is cleared instead. Otherwise the fetch
     * runs in a background coroutine that replaces any earlier one.
     */
    private fun retrieveVastAds(eventId: String, forceUpdate: Boolean) {
        Timber.d("#VAST: retrieveVastAds(), eventId: $eventId, forceUpdate: $forceUpdate")
        val xmlUrl = vastUrlMap[eventId]
        Timber.d("#VAST: xmlUrl: $xmlUrl")
        if (xmlUrl == null) {
            clearAdData()
        } else {
            xmlJob?.cancel()

            xmlJob = GlobalScope.launch {
                try {
                    // if forceUpdate, fetch from cache first -> then fetch from network and save to cache
                    if (forceUpdate) {
                        val cachedData = getFromCache(VastCacheKey(eventId, xmlUrl))
                        if (cachedData != null) {
                            emitAds(eventId, cachedData)
                        }
                    }
                    // With forceUpdate the cache read is skipped, so fresh data is fetched and
                    // emitted after the cached copy emitted just above.
                    val latestData = retrieveVastAdsInternal(xmlUrl, eventId, forceUpdate)
                    emitAds(eventId, latestData)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    clearAdData()
                }
            }
        }
    }

    @Throws(JSONException::class)
    internal fun emitAds(eventId: String, eventAdData: EventAdData) {
        nielsenCollector.onMainContentChanged(eventAdData.context)
        cacheAdBlocksOfActiveEvent(eventAdData.adMap)
        applyPreRollIgnoreMode(eventAdData.adList)
        sendAdDataLoaded(eventId, eventAdData.adList)
    }

    private fun cacheAdBlocksOfActiveEvent(adMap: TreeMap<DateTime, VastAd>) {
        // Clear adBlocks to dispose old blocks from previous event
        adBlocks.clear()
        // filterValues keeps the map's key order, so groupSortedAdsIntoBlocks receives the ads
        // sorted by start time.
        adMap
            .filterValues { it.id != PREROLL_AD_ID }
            .let { blockUtil.groupSortedAdsIntoBlocks(it) }
            .let { adBlocks.addAll(it) } // PreRoll type should be ignored in blocks caching
    }

    private fun applyPreRollIgnoreMode(eventAdList: List<VastAd>) {
        // The first preroll in the list decides the mode; with no preroll, null is passed on.
        val preRollIgnoreMode = eventAdList.find { it.isPreRoll() }?.ignoreMode
        vastPreRoll.applyIgnoreMode(preRollIgnoreMode)
    }

    private fun sendAdDataLoaded(eventId: String?, eventAdList: List<VastAd>) {
        // All ads except preRoll
        val eventAds = eventAdList.filter { !it.isPreRoll() }
        uiHandler.post {
            forEachAdPlaybackListener { listener ->
                listener.onAdDataLoaded(eventId, eventAds)
            }
        }
    }

    /**
     *  1. Get data from cache
     *  2. Refresh cache for active Event
     */
    internal fun getFromCache(vastCacheKey: VastCacheKey): EventAdData? {
        val cachedEvent = vastEventCache.get(vastCacheKey)
        refreshCacheActiveEventData()
        return cachedEvent
    }

    /**
     * Reading the active event's entry marks it most recently used in the LruCache, so lookups of
     * other events do not push it toward eviction.
     */
    private fun refreshCacheActiveEventData() {
        val currentActiveEventId = activeEventId ?: return
        val currentActiveVastURL = vastUrlMap[currentActiveEventId] ?: return
        vastEventCache.get(VastCacheKey(currentActiveEventId, currentActiveVastURL))
    }

    /**
     * Without forceUpdate a cached schedule is returned as is; otherwise the network result always
     * replaces the cache entry.
     */
    internal suspend fun retrieveVastAdsInternal(xmlUrl: String, eventId: String, forceUpdate: Boolean = false): EventAdData {
        val vastCacheKey = VastCacheKey(eventId, xmlUrl)
        val cachedEvent = if(forceUpdate) null else getFromCache(vastCacheKey)
        if (cachedEvent != null) {
            return cachedEvent
        } else {
            val adData = retrieveCurrentVastAds(xmlUrl)
            val preRoll = adData.adMap[preRollStartTime]
            // check if current event was cached previously or not
            if (getFromCache(vastCacheKey) == null && preRoll != null) {
                vastPreRoll.setAsEnabled()
            }
            vastEventCache.put(vastCacheKey, adData)
            refreshCacheActiveEventData()
            return adData
        }
    }

    private suspend fun retrieveCurrentVastAds(xmlUrl: String): EventAdData {
        Timber.d("retrieveVastAdsInternal, xmlUrl: $xmlUrl")
        // A null result from the provider is treated as having no ads.
        val adList = vastProvider.getAds(xmlUrl).orEmpty()
        // The first ad that carries a wrapper context supplies the context for the whole event.
        val wrapperContext = adList.firstOrNull { it.contextWrapper != null }?.contextWrapper
        // Ads that share a start time overwrite each other in the map, which keeps the last one,
        // while the list keeps them all.
        val adMap = adList.associateTo(TreeMap()) { ad -> ad.startTime to ad }
        return EventAdData(adList, adMap, wrapperContext)
    }

    private fun logAds(ads: List<VastAd>) {
        Timber.d("ADS START")
        for (ad in ads) {
            Timber.d(ad.toString())
        }
        Timber.d("ADS END")
    }

    private fun sendEvents(vastEvents: List<VastEvent>?, eventType: VastEventType) {
        // Keeps only events of the requested type. A null list stays null and nothing is sent,
        // though the Nielsen event below is still reported.
        val eventUrls = vastEvents?.filter { it.type == eventType }

        // These types also produce a Nielsen event, which is reported only while a client ad is
        // active.
        when(eventType) {
            VastEventType.START -> sendClientAdNielsenEvent(NielsenEventEnum.START)
            VastEventType.FIRST_QUARTILE -> sendClientAdNielsenEvent(NielsenEventEnum.FIRSTQUARTILE)
            VastEventType.MIDPOINT -> sendClientAdNielsenEvent(NielsenEventEnum.MIDPOINT)
            VastEventType.THIRD_QUARTILE -> sendClientAdNielsenEvent(NielsenEventEnum.THIRDQUARTILE)
            VastEventType.COMPLETE -> sendClientAdNielsenEvent(NielsenEventEnum.COMPLETE)
            else -> Unit
        }

        sendEvents(eventUrls)
    }

    private fun sendClientAdNielsenEvent(nielsenEvent: NielsenEventEnum) {
        if (isClientAdActive) {
            nielsenCollector.onSendEvent(nielsenEvent)
        }
    }

    private fun sendEvents(events: List<VastEvent>?) {
        val eventUrls = events?.map { it.url }
        sendEventsRaw(eventUrls)
    }

    /**
     * Sends the URLs in order inside one coroutine on the main dispatcher. An exception from one
     * URL is dropped, so the remaining URLs are still sent.
     */
    private fun sendEventsRaw(urlList: List<String>?) {
        if (urlList.isNullOrEmpty()) return

        scope.launch {
            for (eventUrl in urlList) {
                try {
                    eventHandler.sendEvent(eventUrl)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * First look if exist active event vastUrl
     */
    private fun getActiveAdEventMap(): TreeMap<DateTime, VastAd>? {
        val currentActiveEventId = activeEventId ?: return null
        val currentActiveVastUrl = vastUrlMap[currentActiveEventId] ?: return null
        // Going through getFromCache also refreshes the recency of the active entry.
        val adData = getFromCache(VastCacheKey(currentActiveEventId, currentActiveVastUrl))
        return adData?.adMap
    }

    /**
     * Get ad from cached eventsMap by key (key is its startTime), preRoll first if not already played once
     */
    private fun getAdByKey(time: DateTime): VastAd? {
        val adEventMap = getActiveAdEventMap() ?: return null
        // check preRoll only if not already played once
        val preRoll = if (vastPreRoll.wasPreRollPlayed()) null else adEventMap[preRollStartTime]
        return preRoll ?: run {
            // floorKey gives the latest ad that starts at or before the time. For example, ads at
            // 100000 and 400000 ms with a time of 200000 ms give the ad at 100000. Whether that ad
            // still covers the time is not checked here.
            adEventMap.floorKey(time)?.let { adEventMap[it] }
        }
    }

    // Looks one second ahead of the broadcast position
    private fun getNearAdMain(broadcastTime: DateTime): VastAd? {
        // For example, at 10000 ms the lookup uses 11000 ms, so an ad that starts at 10500 ms is
        // found one second early.
        val lookUpTime = broadcastTime.plusMillis(NEAR_AD_DURATION_MS)
        val adByKey = getAdByKey(lookUpTime)
        // Returns null while a client ad is playing, so no upcoming main ad is considered.
        return if (isClientAdActive) null else adByKey
    }

    private fun getCurrentlyPlayingAd(broadcastTime: DateTime): VastAd? {
        val adByKey = getAdByKey(broadcastTime) ?: return null
        // Both ends are inclusive: an ad from 100000 to 130000 ms covers 130000 but not 130001.
        val adValidTimeRange = adByKey.startTime.millis..adByKey.endTime.millis
        return when {
            // keep the current ad while client ads are playing
            isClientAdActive -> currentAd
            broadcastTime.millis in adValidTimeRange -> adByKey
            else -> null
        }
    }

    /**
     * Scans the non-preroll ads in start order and returns the first whose inclusive time range
     * contains the position; a null position gives null.
     */
    fun getMainAdOnPositionExceptPreRoll(broadcastTime: DateTime?): VastAd? {
        val adEventsMap = getActiveAdEventMap() ?: return null
        val filteredAds = adEventsMap.values.filterNot { it.isPreRoll() }
        return filteredAds.find { vastAd ->
            broadcastTime != null && (vastAd.startTime.millis..vastAd.endTime.millis).contains(broadcastTime.millis)
        }
    }

    /**
     * Called from the video frame metadata listener on every rendered frame
     */
    private fun onPlayerPositionChanged(broadcastTime: DateTime) {
        // A candidate is dropped when it is a preroll that vastPreRoll does not allow to play.
        val ad: VastAd? = checkAdIfCanBePlayed(getCurrentlyPlayingAd(broadcastTime))
        val nearAd: VastAd? = checkAdIfCanBePlayed(getNearAdMain(broadcastTime))

        if (shouldTrackEvents(broadcastTime, ad, nearAd)) {
            adViewedFramesManager.sendTrackingEvents(broadcastTime)
        }

        // The upcoming ad's client ads are preferred when it starts within the next second;
        // otherwise the current ad's client ads are fetched if they are still missing.
        if (nearAd != null && shouldSyncWrapper(nearAd) && isNearAdValid(broadcastTime, nearAd)) {
            fetchClientAds(nearAd)
        } else if (ad != null && shouldSyncWrapper(ad)) {
            fetchClientAds(ad)
        }

        if (ad != null) {
            // While the transition jingle is in progress, the ad passed on is null, so the state
            // becomes PLAYING_AD without any start events.
            onStateChanged(State.PLAYING_AD, getCurrentAdStateChanged(ad))
            adViewedFramesManager.onAdFramePlayed(time = broadcastTime.millis)
        } else {
            onStateChanged(State.PLAYING_CONTENT, getCurrentAdStateChanged(ad = null))
            sendContentViewedEvents(broadcastTime)
        }
    }

    /**
     * Forwards frames to the content tracker once per active event, until that event's first
     * second has been reached, and only when its schedule is cached.
     */
    private fun sendContentViewedEvents(broadcastTime: DateTime) {
        val currentActiveEventId = activeEventId ?: return
        if (lastContentEventsId != currentActiveEventId) {
            lastContentEventsSent = false
            lastContentEventsId = currentActiveEventId
        }
        if(lastContentEventsSent) return

        val currentActiveVastUrl = vastUrlMap[currentActiveEventId] ?: return
        val vastCacheKey = VastCacheKey(currentActiveEventId, currentActiveVastUrl)
        // Reading the LruCache here also marks the entry as recently used.
        val isAdCached = vastEventCache.get(vastCacheKey) != null
        if (isAdCached) {
            contentViewedFramesManager.sendTrackingEvents(broadcastTime)
        }
    }

    private fun checkAdIfCanBePlayed(ad: VastAd?): VastAd? {
        // when already played once -> check preRoll
        val preRollAdCheck = ad?.id == PREROLL_AD_ID && !vastPreRoll.canBePlayed()
        // preRollIgnoreMode and general null check
        return if (preRollAdCheck || ad == null) null else ad
    }

    /**
     * Client ads are fetched only when they are supported, no client ad or free seek is active,
     * the ad has not been synced yet, and its jingle has not already been started in live.
     */
    private fun shouldSyncWrapper(nearAd: VastAd): Boolean {
        if (!supportClientAds) return false
        if (isClientAdActive) return false
        if (vastFreeSeek.isActive) return false
        val nearAdId = nearAd.id
        if (syncedClientAds[nearAdId] != null) return false
        return mainAdsPlayedInLive.find { it.first == nearAdId } == null
    }

    /**
     * Tracks while an ad plays, or while the position lies just outside the upcoming ad but within
     * one second of either of its ends.
     */
    private fun shouldTrackEvents(broadcastTime: DateTime, currentAd: VastAd?, nearAd: VastAd?): Boolean {
        if (currentAd != null) return true
        if (nearAd == null) return false

        // Outside the near ad's range, track when one second before or after falls into it
        val nearAdValidTimeRange = nearAd.startTime.millis..nearAd.endTime.millis
        val tm1s = broadcastTime.plusMillis(NEAR_AD_DURATION_MS)
        val tv1s = broadcastTime.minusMillis(NEAR_AD_DURATION_MS)

        if (broadcastTime.millis !in nearAdValidTimeRange) {
            if (tm1s.millis in nearAdValidTimeRange) return true
            if (tv1s.millis in nearAdValidTimeRange) return true
        }
        return false
    }

    // The near ad is valid only if it starts within the next second and the position is not inside it yet
    private fun isNearAdValid(broadcastTime: DateTime, nearAd: VastAd): Boolean {
        val nearAdValidTimeRange = nearAd.startTime.millis..nearAd.endTime.millis
        val tm1s = broadcastTime.plusMillis(NEAR_AD_DURATION_MS)
        // For example, with an ad from 10500 to 20000 ms at position 10000, 11000 is inside the ad
        // and 10000 is not, so the ad is valid; at 10600 it is already playing and is not valid.
        return (tm1s.millis in nearAdValidTimeRange && broadcastTime.millis !in nearAdValidTimeRange)
    }

    /**
     * Notifies listeners and sends tracking events when the state or the current ad changes
     *
     *      State.PLAYING_AD - START
     *      State.IDLE||State.PLAYING_CONTENT - STOP
     */
    private fun onStateChanged(state: State, currentAd: VastAd? = null) {
        // Acts only on a change of state or ad, so calling this on every frame sends start or stop
        // notifications once per transition.
        if (this.state != state || this.currentAd != currentAd) {
            this.state = state
            this.currentAd = currentAd
            when (state) {
                State.PLAYING_AD -> {
                    if (currentAd != null) {
                        Timber.d("#VAST START => $currentAd")
                        adViewedFramesManager.clear()
                        uiHandler.post {
                            forEachAdPlaybackListener { listener ->
                                listener.onAdPlaybackStarted(currentAd, getActiveClientAd())
                            }
                        }
                        // Sent in this order: creative view, start, impression. Start also reports
                        // a Nielsen start for client ads.
                        sendEvents(getVastEventsForSend(), VastEventType.CREATIVE_VIEW)
                        sendEvents(getVastEventsForSend(), VastEventType.START)
                        sendEvents(getVastEventsForSend(), VastEventType.IMPRESSION)
                    }
                }
                // Listeners are told to stop on every change into content or idle, including a
                // move from content to idle with no ad played.
                State.PLAYING_CONTENT, State.IDLE -> {
                    Timber.d("#VAST STOP/IDLE")
                    uiHandler.post {
                        forEachAdPlaybackListener { listener ->
                            listener.onAdPlaybackStopped()
                        }
                    }
                    adViewedFramesManager.clear()
                }
            }
        }
    }

    private fun getCurrentAdStateChanged(ad: VastAd? = null): VastAd? {
        return when {
            // no ad while the transition jingle is in progress
            transitionJingle is TransitionJingle.InProgress -> null
            // return given ad immediately if available
            ad != null -> ad
            // if clients ad was active during ad validation
            isClientAdActive -> currentAd
            else -> null
        }
    }

    /**
     * These playback hooks send the matching tracking URLs of whichever ad getVastEventsForSend
     * selects; nothing is sent when no main ad is current.
     */
    fun onPause() {
        sendEvents(getVastEventsForSend(), VastEventType.PAUSE)
    }

    fun onResume() {
        sendEvents(getVastEventsForSend(), VastEventType.RESUME)
    }

    fun onAdSkippedEvent() {
        sendEvents(getVastEventsForSend(), VastEventType.SKIP)
    }

    fun onFullscreenModeEnabled() {
        sendEvents(getVastEventsForSend(), VastEventType.FULL_SCREEN)
    }

    fun onFullscreenModeDisabled() {
        sendEvents(getVastEventsForSend(), VastEventType.EXIT_FULL_SCREEN)
    }

    fun onMute() {
        sendEvents(getVastEventsForSend(), VastEventType.MUTE)
    }

    fun onUnMute() {
        sendEvents(getVastEventsForSend(), VastEventType.UNMUTE)
    }

    /**
     * Click tracking URLs are sent directly, without filtering by event type.
     */
    fun onIconClicked(icon: VastIcon) {
        sendEventsRaw(icon.clickTrackings)
    }

    fun onCompletelyPlayedEvent() {
        adViewedFramesManager.onCompletelyPlayedEvent()
    }

    /**
     * subMap includes from and excludes to. The optional filter to unskippable ads runs before
     * grouping, and the latest block is returned, or null when there is no active schedule.
     */
    fun getLastAdBlock(from: DateTime, to: DateTime, onlyUnSkippable: Boolean): AdBlockTimes? {
        val adEventsMap: TreeMap<DateTime, VastAd>? = getActiveAdEventMap()
        val eventsMapForInterval = adEventsMap?.subMap(from, to)
        val filteredAdMap = if (onlyUnSkippable) eventsMapForInterval?.filterValues { !it.canBeSkipped } else eventsMapForInterval
        val adBlockTimesList = filteredAdMap?.let { blockUtil.groupSortedAdsIntoBlocks(it) }
        return adBlockTimesList?.lastOrNull()
    }

    /**
     * While a client ad is active, only the client player listener is called; otherwise every
     * other registered listener is called.
     */
    private fun forEachAdPlaybackListener(fn:(adPlaybackListener: AdPlaybackListener)->Unit) {
        if(isClientAdActive) {
            adPlaybackListeners[AdPlaybackListenerType.PLAYER_CLIENT]?.let(fn)
        } else {
            adPlaybackListeners.filterKeys {
                it != AdPlaybackListenerType.PLAYER_CLIENT
            }.forEach { (_, listener) ->
                fn(listener)
            }
        }
    }

    fun connectMainAdPlaybackListener(listener: AdPlaybackListener) {
        adPlaybackListeners[AdPlaybackListenerType.PLAYER_MAIN] = listener
    }

    fun disconnectMainAdPlaybackListener() {
        adPlaybackListeners.remove(AdPlaybackListenerType.PLAYER_MAIN)
    }

    fun connectClientAdPlaybackListener(listener: AdPlaybackListener) {
        adPlaybackListeners[AdPlaybackListenerType.PLAYER_CLIENT] = listener
    }

    fun disconnectClientAdPlaybackListener() {
        adPlaybackListeners.remove(AdPlaybackListenerType.PLAYER_CLIENT)
    }

    fun connectDebugListener(listener: VastDebugInfoListener) {
        adPlaybackListeners[AdPlaybackListenerType.DEBUG] = listener
    }

    fun disconnectDebugListener() {
        val vastDebugListener =
            adPlaybackListeners.remove(AdPlaybackListenerType.DEBUG) as? VastDebugInfoListener
        // Only a removed listener of the debug type is cleared.
        vastDebugListener?.clear()
    }

    /**
     * Moves to idle first so that listeners get a stop for any current ad, then clears ads,
     * caches, jobs and trackers. Event URLs and the active event id are kept.
     */
    fun release() {
        Timber.d("#VAST disconnected from exoplayer")
        adBlocks.clear()
        onStateChanged(State.IDLE, getCurrentAdStateChanged())
        currentAd = null
        resetClientAds()
        clearClientAdsSyncedMetaData()
        clientAds.clear()
        vastEventCache.evictAll()
        // Pending tracking sends are cancelled, but the scope itself stays usable for a later
        // connection.
        scope.coroutineContext.cancelChildren()
        xmlJob?.cancel()
        xmlJob = null
        updateWrapperJob?.cancel()
        updateWrapperJob = null
        adViewedFramesManager.clear()
        contentViewedFramesManager.clear()

        threadPool?.shutdown()
        threadPool = null
        exoPlayer = null
    }

    /**
     * Advances through the current main ad's client ads while a main ad is current. The first call
     * starts at index 0; running past the end, for example from index 2 of three ads, clears the
     * index and returns null.
     */
    fun switchToNextClientAd(playbackTitle: String, isUserAction: Boolean = false): AdPlayable? {
        val clientAdList = getClientAds(currentAd)
        Timber.d("#VAST switchToNextClientAd, size: ${clientAdList?.size}")
        return when {
            clientAdList != null && clientAdList.isNotEmpty() && isPlayingAd -> {
                // if clients ads are playing - switch to the next ad or finished
                val nextIndex = currentClientAdIndex?.plus(1) ?: 0
                Timber.d("#VAST switchToNextClientAd, index: $nextIndex")
                val nextClientAd = clientAdList.getOrNull(nextIndex)

                when {
                    // A user skip ends all client ads when the ad being switched to is flagged
                    // skipAllAfterSkipButton.
                    isUserAction && nextClientAd?.skipAllAfterSkipButton == true -> {
                        // skip all clients ads and switch to main content
                        resetClientAds()
                        null
                    }

                    nextClientAd == null -> {
                        // no more client ads available
                        resetClientAds()
                        null
                    }

                    else -> {
                        currentClientAdIndex = nextIndex
                        createAdPlayable(playbackTitle, nextClientAd)
                    }
                }
            }

            else -> null
        }
    }

    fun createAdPlayable(
        title: String,
        vastClientAd: VastClientAd
    ) = playableFactory.createAdPlayable(
        id = vastClientAd.id,
        url = getClientAdMediaUrl(vastClientAd),
        title = vastClientAd.title,
        secondaryTitle = title,
        duration = Duration(vastClientAd.durationMs),
        type = vastClientAd.type,
        akaCode = vastClientAd.akaCode,
        adCategory = vastClientAd.adCategory,
    )

    /**
     * Returns null when no index is set, when no list is stored for the current ad, or when the
     * index is out of range.
     */
    fun getActiveClientAd(): VastClientAd? {
        val clientAdIndex = currentClientAdIndex ?: return null
        val clientAds = getClientAds(currentAd) ?: return null

        return clientAds.getOrNull(clientAdIndex)
    }

    /**
     * Events of the active client ad together with its wrapper events,
     * or the events of the current main ad when no client ad is active
     */
    private fun getVastEventsForSend(): List<VastEvent>? {
        return if (isClientAdActive) {
            val clientAdEvents = getActiveClientAd()?.events ?: emptyList()
            val wrapperEvents = getActiveEventsWrapper() ?: emptyList()
            clientAdEvents + wrapperEvents
        } else currentAd?.events
    }

    /**
     * Wrapper events of the current ad with [ASSETURI] replaced by the active client ad's media URL
     */
    private fun getActiveEventsWrapper(): List<VastEvent>? {
        val activeClientAd = getActiveClientAd() ?: return null
        val clientAdUrlToInsert = getClientAdMediaUrl(activeClientAd)
        return currentAd?.eventsWrapper?.map { vastEvent ->
            val eventUrl = vastEvent.url
            val replacement = insertAssetUriIfNeeded(eventUrl, clientAdUrlToInsert)
            VastEvent(vastEvent.type, replacement, vastEvent.offsetPercent)
        }
    }

    /**
     * For example, a replacement of 'a b/c' becomes 'a+b%2Fc', since URLEncoder form-encodes
     * spaces and slashes. URLs without the placeholder are returned unchanged.
     */
    private fun insertAssetUriIfNeeded(url: String, replaceUrl: String): String {
        val assetUri = "[ASSETURI]"
        return if (url.contains(assetUri)) {
            val encodedTargetUrl = URLEncoder.encode(replaceUrl, Charsets.UTF_8.name())
            url.replace(assetUri, encodedTargetUrl)
        } else {
            url
        }
    }

    /*
    Keep only the client ads whose cumulative duration fits into the remaining
    time of the main ad.
     */
    fun syncClientAdsWithLive(
        currentVastAd: VastAd?,
        currentStreamTimeMs: Long?,
        adEndMs: Long?
    ) {
        // Nothing is trimmed without both positions, for a preroll, or when no client ads are
        // stored.
        if (currentStreamTimeMs == null || adEndMs == null) return

        if (currentVastAd != null && !currentVastAd.isPreRoll()) {
            val clientAdsMap = getClientAds(currentVastAd)
            if (!clientAdsMap.isNullOrEmpty()) {
                val remainingAdMs = adEndMs - currentStreamTimeMs
                // Keeps ads while the running total stays strictly below the remaining time. With
                // 30000 ms left and ads of 10000, 15000 and 10000 ms, the totals 10000 and 25000
                // pass and 35000 drops the third; an exact fit is dropped too.
                var clientAdsTotalMs = 0L
                val filteredClientAdsList = mutableListOf<VastClientAd>()
                clientAdsMap.forEach { clientAd ->
                    clientAdsTotalMs += clientAd.durationMs
                    if (clientAdsTotalMs < remainingAdMs) {
                        filteredClientAdsList.add(clientAd)
                    }
                }
                // Replaces the stored list, so later calls trim only what remains.
                clientAds[currentVastAd.id] = filteredClientAdsList
            }
        }
    }

    private fun getClientAdMediaUrl(vastClientAd: VastClientAd): String {
        return vastClientAd.mediaUrl
    }

    /**
     * Keyed by main ad id; null for a null ad or for an ad with no stored fetch result.
     */
    fun getClientAds(vastAd: VastAd?): List<VastClientAd>? {
        return vastAd?.id?.let { clientAds[it] }
    }

    fun clearClientAds() {
        clientAds.clear()
    }

    fun clearClientAdsSyncedMetaData() {
        syncedClientAds.clear()
    }

    /**
     * Whether the transition jingle should be played before the client ads.
     */
    fun shouldPlayTransitionJingle(positionAfterAd: Long, liveStreamPosition: Long) =
        // check if jingle is ready to play and exoPlayer has not yet reached the ad to start now
        (transitionJingle is TransitionJingle.Ready && liveStreamPosition < positionAfterAd)

    /**
     * Requires the jingle to be Ready, otherwise the cast throws. Records the main ad as played in
     * live so its client ads are not fetched again, and returns the jingle.
     */
    fun setTransitionJingleInProgress(mainAdId: String, mainAdStartTime: DateTime): VastClientAd {
        mainAdsPlayedInLive.add(Pair(mainAdId, mainAdStartTime))
        val transitionJingle = (transitionJingle as TransitionJingle.Ready).transitionJingle
        this.transitionJingle = TransitionJingle.InProgress
        return transitionJingle
    }

    fun setTransitionJingleInProgressAsDone() {
        // Only an in-progress jingle returns to Empty; a Ready jingle stays as it is.
        if (transitionJingle is TransitionJingle.InProgress) transitionJingle = TransitionJingle.Empty
    }

    fun isTransitionJingleActive() = transitionJingle is TransitionJingle.InProgress

    /**
     * Keeps only entries whose main ad starts before the position. The epoch default keeps only
     * entries that start before 1970, and a null position leaves the set unchanged.
     */
    fun filterMainAdsPlayedInLive(broadcastPosition: DateTime? = DateTime(0L)) {
        if (broadcastPosition == null) return
        mainAdsPlayedInLive = mainAdsPlayedInLive.filter {
            it.second.isBefore(broadcastPosition)
        }.toMutableSet()
    }

    /**
     * Forgets synced client ads, drops played-in-live entries through the epoch default, and
     * resets free seek and preroll state.
     */
    fun resetVastConfigsForNewPlayable() {
        clearClientAdsSyncedMetaData()
        filterMainAdsPlayedInLive()
        vastFreeSeek.reset()
        vastPreRoll.reset()
    }

    /**
     * A client ad counts as active whenever an index is set, even if the index no longer points
     * into the list.
     */
    val isClientAdActive get() = currentClientAdIndex != null

    val isPlayingAd get() = currentAd != null

    fun resetClientAds() {
        currentClientAdIndex = null
    }

    companion object {
        /**
         * Id that marks the preroll ad, which is left out of ad blocks and gated by vastPreRoll.
         */
        private const val PREROLL_AD_ID = "preroll"
    }

    internal enum class State {
        IDLE, PLAYING_CONTENT, PLAYING_AD
    }

    /**
     * Listener slots: PLAYER_CLIENT is served only while a client ad is active, and the others
     * only while none is.
     */
    private enum class AdPlaybackListenerType {
        PLAYER_MAIN, PLAYER_CLIENT, DEBUG
    }
}

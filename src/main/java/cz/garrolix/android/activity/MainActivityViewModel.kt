/*
 * Backs the main activity's UI with toolbar, drawer, fullscreen and connectivity state in LiveData
 * fields seeded from the Default constants, plus one-shot SingleLiveEvent signals the activity
 * observes. Network and repository work runs through the Rx helpers with the shared disposables
 * bag; EPG schedules use a separate bag so they can be restarted alone. On login, processUserLogin
 * waits for both the server time and a possible session-language change. It then calls loadApp,
 * which loads the EPG, then user info and the DRM result, configures the collector and schedules
 * EPG updates, and also fetches playlists. Chromecast requests go from requestChromecastPlayback
 * to processRequestPlayback, which turns the cast custom data into a Playable and emits
 * requestPlaybackEvent. Logout either removes the mobile pairing or wipes local state in
 * doOnLogout.
 */
package cz.garrolix.android.activity

import android.os.Debug
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.cast.MediaInfo
import cz.garrolix.android.R
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.drm.DrmInfo
import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.entities.Time
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.entities.vod.VodDatabase
import cz.garrolix.android.mobile.core.account.AccountManagerUtil
import cz.garrolix.android.mobile.core.entity.SessionData
import cz.garrolix.android.mobile.core.entity.User
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.repository.MiscRepository
import cz.garrolix.android.repository.SettingsRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.repository.channel.IpChannelRepository
import cz.garrolix.android.repository.epg.EpgRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.profile.ProfileInfo
import cz.garrolix.android.repository.service.PinLockManager
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.android.repository.toChannelMap
import cz.garrolix.android.resourceinfo.CpuInfoUnavailableException
import cz.garrolix.android.resourceinfo.CpuUsageInfo
import cz.garrolix.android.resourceinfo.CpuUsageTracker
import cz.garrolix.android.resourceinfo.HwInfo
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonWrapper
import cz.garrolix.android.util.GeneralUtil
import cz.garrolix.android.util.SentryUtil
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.android.util.getDesiredLanguageCode
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.vast.nielsen.NielsenCollector
import cz.garrolix.androidapi.exception.ErrorResponseException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONException
import timber.log.Timber

/**
 * isPictureInPictureEnabled is the only public constructor value and comes from a named binding;
 * the others are kept private or internal for the methods below.
 */
class MainActivityViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val epgRepository: EpgRepository,
        private val miscRepository: MiscRepository,
        private val vodRepository: VodRepository,
        private val userService: UserService,
        private val timeUtil: TimeUtil,
        internal val mainRxBus: MainRxBus,
        private val baseRepository: BaseRepository,
        internal val playableFactory: PlayableFactory,
        private val drmInfo: DrmInfo,
        private val collectorApi: CollectorApi,
        @Named("isPictureInPictureEnabled") val isPictureInPictureEnabled: Boolean,
        private val hwInfo: HwInfo,
        private val cpuUsageTracker: CpuUsageTracker,
        private val settingsRepository: SettingsRepository,
        private val channelRepository: ChannelRepository,
        private val ipChannelRepository: IpChannelRepository,
        private val netInfo: NetInfo,
        private val pinLockManager: PinLockManager,
        private val accountPreferences: AccountPreferences,
        private val accountManagerUtil: AccountManagerUtil,
        private val profileInfo: ProfileInfo,
        private val nielsenCollector: NielsenCollector,
        private val preferences: Preferences

): ViewModel() {

    /**
     * Initial values for the LiveData fields below. Because they sit in a companion object,
     * toolbarIcons is one empty set instance shared by every ViewModel that reads it.
     */
    class Default {
        companion object {
            val toolbarTitle = ToolbarTitle(ToolbarTitle.Action.KEEP)
            val toolbarNavigationButtonIcon = ToolbarNavigationButtonIcon.MENU
            val toolbarNavigationButtonAction = ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER
            val toolbarIcons: Set<ToolbarIcon> = mutableSetOf()

            const val isToolbarDisplayed = true
            const val isToolbarOverlapping = false
            const val isInFullscreenMode = false
            const val isInPipMode = false
            const val isLeftDrawerOpenable = true
            const val isRightDrawerOpenable = false
            const val isDisconnectedOverlayVisible = false
            const val isOnMobileData = false
            const val canDisplayMobileDataWarningDialog = false
        }
    }

    enum class ToolbarNavigationButtonIcon {
        NONE,
        BACK_ARROW,
        CROSS, // do we need animated vector drawable?
        MENU
    }

    enum class ToolbarNavigationButtonAction {
        NONE,
        GO_BACK,
        OPEN_LEFT_DRAWER
    }

    /**
     * Each icon carries the menu item id from R.id that the toolbar matches it to.
     */
    enum class ToolbarIcon(val action: Int) {
        HOME(R.id.action_home),
        EPG(R.id.action_epg),
        PROGRAMS(R.id.action_programs),
        MENU(R.id.action_menu)
    }

    /**
     * Set from outside. When false, loadApp drops handleUserInfo and processUserLogin skips the
     * error event and the forced logout.
     */
    var isResumed = false

    /**
     * Cleared in onCleared. Every one-off request in this class is passed this bag.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the recurring EPG purge and live-segment update jobs. stopEpgUpdates clears it
     * without touching the other requests.
     */
    private val epgDisposables = CompositeDisposable()

    val isToolbarDisplayed = MutableLiveData(Default.isToolbarDisplayed)
    val toolbarTitle = MutableLiveData(Default.toolbarTitle)
    val toolbarNavigationButtonIcon = MutableLiveData(Default.toolbarNavigationButtonIcon)
    val toolbarNavigationButtonAction = MutableLiveData(Default.toolbarNavigationButtonAction)
    val toolbarIcons = MutableLiveData(Default.toolbarIcons)
    val isToolbarOverlapping = MutableLiveData(Default.isToolbarOverlapping)
    val isInFullScreenMode = MutableLiveData(Default.isInFullscreenMode)
    val isInPipMode = MutableLiveData(Default.isInPipMode)
    /**
     * Fired when cast data names a known type but no Playable can be built for it.
     */
    var chromecastTerminatedEvent = SingleLiveEvent.Empty()
    val isLeftDrawerOpenable = MutableLiveData(Default.isLeftDrawerOpenable)
    val isRightDrawerOpenable = MutableLiveData(Default.isRightDrawerOpenable)
    val isDisconnectedOverlayVisible = MutableLiveData(Default.isDisconnectedOverlayVisible)
    val wasOnMobileData = MutableLiveData(Default.isOnMobileData)
    val canDisplayMobileDataWarningDialog = MutableLiveData(Default.canDisplayMobileDataWarningDialog)

    /**
     * Emitted from loadApp only while the activity is resumed.
     */
    val handleUserInfo = SingleLiveEvent.Data<UserInfo>()
    val playlistRefreshedEvent = SingleLiveEvent.Empty()
    val playlistsErrorEvent = SingleLiveEvent.Data<Throwable>()
    /**
     * Login success and failure are reported through the timedData pair of events.
     */
    val timedDataSuccess = SingleLiveEvent.Empty()
    val timedDataError = SingleLiveEvent.Data<Throwable>()
    val showMessageEvent = SingleLiveEvent.Data<ShowMessageEvent>()
    val requestPlaybackEvent = SingleLiveEvent.Data<RequestPlaybackEvent>()
    val voidCategoryListAdapterUpdate = SingleLiveEvent.Data<List<VodCategory>>()
    var logout = false
    val logoutEvent = SingleLiveEvent.Empty()
    val shareDialogEvent = SingleLiveEvent.Data<Channel>()
    val channelsLiveData = MutableLiveData<List<Channel>>()
    val tvChannels = MutableLiveData<List<Channel>>()
    val radioChannels = MutableLiveData<List<Channel>>()
    val actionButtons = MutableLiveData(emptyList<ActionButtonWrapper>())
    /**
     * Measured height of the action buttons sheet; each new value means the sheet is laid out and
     * can be shown.
     */
    val actionButtonsBottomSheetHeight = SingleLiveEvent.Data<Int>()
    var logoutOnResume = false

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Enables the mobile-data warning dialog only here. The Default value keeps it false until
     * init runs.
     */
    fun init() {
        pinLockManager.initialPinLock()
        canDisplayMobileDataWarningDialog.value = true

        SentryUtil.setParams(preferences)
    }

    /**
     * On failure only a warning is logged, and the local clock is left unsynchronized.
     */
    fun syncTime() {
        Rx.subscribeSingle(miscRepository.getTime(),
                            { time -> timeUtil.synchronizeTime(time.time, time.dateTimeZone) },
                            { e -> Timber.w(e, "Cannot sync time.") },
                            disposables)
    }

    /**
     * Returns silently, without logoutEvent, when either credential is missing.
     */
    fun removeMobilePairing(user: User) {
        val deviceId = user.deviceId ?: return
        val password = user.password ?: return
        Rx.subscribeCompletable(userService.deletePairing(deviceId, password),
                                { logoutEvent.call() },
                                { throwable ->
                                    Timber.w(throwable, "cannot send logout user info")
                                    // Logout still proceeds when the server call fails, so the
                                    // user is never stuck logged in.
                                    logoutEvent.call()
                                },
                                disposables)
    }

    /**
     * Ignores the fetched playlist itself and only triggers onPlaylistParsed. Unlike
     * getPlaylistsForLogin, nothing is saved and errors are only logged.
     */
    fun getPlaylists() {
        Timber.d("onNetworkChange - update playlist")
        Rx.subscribeSingle(ipChannelRepository.getPlaylists(),
                            { _ -> onPlaylistParsed() },
                            { _ -> Timber.d("Cannot refresh playlist on network change") },
                            disposables)
    }

    fun processUserLogin(sessionData: SessionData) {
        // A failed time request fails the whole zip below, so login then goes through the error
        // branch.
        val time = miscRepository.getTime()
        val language = getLangChangeSingle()
            .onErrorResumeNext { throwable -> if (throwable.message == "bad lang") {
                getLangChangeSingle(true) // this time use english as fallback
            } else {
                Single.just(false)
            }}

        // Both sources must succeed before the success handler runs; they are combined only to
        // wait for both.
        val single = Single.zip(time, language,
            BiFunction<Time, Boolean, Pair<Time, Boolean>>{ t1: Time, t2: Boolean -> Pair(t1, t2)})

            Rx.subscribeSingle(single,
            { result ->
                preferences.lastAppLangFlag = preferences.appLang
                timeUtil.synchronizeTime(result.first.time, result.first.dateTimeZone)

                // isLoggingIn is cleared in both handlers, so a later login attempt is not
                // blocked.
                sessionData.isLoggingIn = false
                sessionData.isLoggedIn = true

                loadApp()
                getPlaylistsForLogin()
                timedDataSuccess.call()
            },
            { throwable ->
                Timber.w(throwable, "Cannot log in: ${throwable.message}")
                sessionData.isLoggingIn = false

                // Only server error responses force a logout, and only while resumed. Network or
                // other failures just end the login attempt with no event.
                if (throwable is ErrorResponseException && isResumed) {
                    timedDataError.call(throwable)
                    mainRxBus.userLogoutEvent.post()
                }
            },
            disposables)
    }

    /**
     * Saves the playlist before signalling, so observers of playlistRefreshedEvent can read the
     * saved data.
     */
    private fun getPlaylistsForLogin() {
        Rx.subscribeSingle(ipChannelRepository.getPlaylists(),
            {
                GeneralUtil.savePlaylistData(it)
                playlistRefreshedEvent.call()
            },
            { playlistsErrorEvent.call(it) },
            disposables)
    }

    /**
     * Steps run in strict order: purge the EPG database if needed, then load the initial live
     * segment, then fetch user info and the DRM registration in parallel. An error at any step
     * just logs, so no user info, DRM result or EPG schedule is set.
     */
    private fun loadApp() {
        val verifiedLiveEpg = epgRepository.purgeDatabaseIfNeeded()
            .andThen(epgRepository.initialLiveSegmentLoad())

        val single = verifiedLiveEpg.andThen(Single.zip<UserInfo, DrmRegistrationResult, Pair<UserInfo, DrmRegistrationResult>>(
            userRepository.getUserInfo(),
            userRepository.getDrmRegistrationResult(),
            BiFunction { userInfo, registrationResult -> Pair(userInfo, registrationResult) }
        ))

        Rx.subscribeSingle(single,
                            {
                                val userInfo = it.first
                                val drmRegistrationResult = it.second
                                nielsenCollector.setUserData(
                                        userInfo.id?.toString(),
                                        userInfo.device?.id?.toString(),
                                        userInfo.activeProfileId?.toString(),
                                        userInfo.email
                                )

                                // Stored on the shared DrmInfo until doOnLogout sets it back to
                                // null.
                                drmInfo.drmRegistrationResult = drmRegistrationResult

                                // When the activity is not resumed, the user info is not delivered
                                // at all, not queued.
                                if (isResumed) {
                                    handleUserInfo.call(userInfo)
                                }

                                val serviceCollector = userInfo.services.collector
                                // Without a collector service in the user info, the collector API
                                // is left as it was.
                                serviceCollector?.let { collector ->
                                    val collectorHttpsUrl = collector.httpsEndpoint
                                    val debugCollectorHttpsUrl = preferences.debugCollectorHttpsUrl
                                    // A debug URL overrides the server one only if it is non-blank
                                    // after trimming. For example, "  " falls back to the https
                                    // endpoint from the user info.
                                    val httpsUrl = if (debugCollectorHttpsUrl.trim().isNotEmpty()) debugCollectorHttpsUrl else collectorHttpsUrl
                                    val collectorInfo = CollectorInfo(
                                            collector.enabled,
                                            collector.httpEndpoint,
                                            httpsUrl,
                                            collector.app,
                                            collector.clientId,
                                            collector.secret
                                    )
                                    collectorApi.setCollector(collectorInfo)
                                }

                                // Scheduled only after the live segment load above has completed,
                                // which scheduleEpgUpdates checks.
                                scheduleEpgUpdates()
                                mainRxBus.epgParsedEvent.post()
                            },
                            { error -> Timber.w(error, "cannot get user info") },
                            disposables)
    }

    /**
     * Does nothing until the initial live segment exists. Clearing first means repeated calls
     * replace the schedules instead of doubling them.
     */
    fun scheduleEpgUpdates() {
        if (epgRepository.isLiveSegmentInitialized()) {
            stopEpgUpdates()
            epgRepository.scheduleDatabasePurge(epgDisposables)
            epgRepository.scheduleLiveEpgSegmentsUpdate(epgDisposables)
        }
    }

    fun stopEpgUpdates() {
        epgDisposables.clear()
    }

    fun updateVodCategories() {
        Rx.subscribeSingle(vodRepository.getCategories(VodDatabase.VOD),
                            { categoryList -> voidCategoryListAdapterUpdate.call(categoryList) },
                            { throwable -> Timber.w(throwable, "cannot get vod categories") },
                            disposables)
    }

    /**
     * On error the LiveData keeps its previous list.
     */
    fun getChannels() {
        Rx.subscribeSingle(channelRepository.getChannels(),
                            { list -> channelsLiveData.value = list },
                            { throwable -> Timber.e(throwable) },
                            disposables)
    }

    fun requestChromecastPlayback(mediaInfo: MediaInfo) {
        // Converts the channel list into a map that processRequestPlayback indexes with the
        // channel id taken from the cast data.
        val single = channelRepository.getChannels().map { toChannelMap(it) }

        Rx.subscribeSingle(single,
                            { map -> processRequestPlayback(map, mediaInfo) },
                            { throwable -> Timber.e(throwable) },
                            disposables)
    }

    /**
     * Reads "id" and "type" from the cast custom data. "trailer" is read only when "vodId" is
     * present and non-null. If a JSON error occurs, the fields keep whatever was read before it,
     * and playType stays -1 if "type" was not reached.
     */
    private fun processRequestPlayback(channels: Map<String, Channel>, mediaInfo: MediaInfo) {
        val jsonObject = mediaInfo.customData
        var playType = -1
        var id: String? = null
        var trailer = false

        var channel: Channel? = null
        var program: Program? = null

        if (jsonObject != null) {
            Timber.d("jsonObject$jsonObject")
            try {

                id = jsonObject.getString("id")
                playType = jsonObject.getInt("type")

                if (!jsonObject.isNull("vodId")) {
                    trailer = jsonObject.getBoolean("trailer")
                }

                // Type 0 means live, and the id is the channel id itself.
                if (playType == 0) {
                    // For live, the program only carries the channel id; getPlayable does not
                    // use it for type 0.
                    channel = channels[id!!]
                    program = IpProgram(id, id)

                } else {
                    // For other types, the id starts with the channel id before the first colon.
                    // For example, "ch1:987" gives program id "ch1:987" and channel "ch1".
                    program = IpProgram(id!!, id.split(":")[0])
                    channel = channels[id.split(":")[0]]
                }
            } catch (e: JSONException) {
                Timber.e(e, "JSONException in firstCastVideo")
            }
        }

        // Type 3 is VOD and ignores the channel and program parsed above. The id is passed on as
        // the VOD id.
        if (playType == 3) {
            if (id != null) {
                getChromecastVodEntry(id, trailer)
            }
        } else {
            // With no custom data, or a JSON error before the program was set, nothing is emitted,
            // not even chromecastTerminatedEvent.
            if (program != null) {
                val playable = getPlayable(channel, playType, program)
                if (playable != null) {
                    requestPlaybackEvent.call(RequestPlaybackEvent(playable,
                        PlayContext.BROADCAST_EVENT,
                        PlayCollectorData.SourcePlayCollectorData(SourcePlay.HOME_SCREEN, playable.id)))
                } else {
                    // Reached when the channel id is not in the map or the type is neither 0 nor
                    // 1.
                    chromecastTerminatedEvent.call()
                }
            }
        }
    }

    /**
     * Only types 0 and 1 produce a Playable, and both need a known channel. Any other type yields
     * null.
     */
    private fun getPlayable(channel: Channel?, type: Int, program: Program): Playable? {
        return if (channel != null) {
            when (type) {
                0 -> playableFactory.createLivePlayable(channel)
                1 -> playableFactory.createTsPlayable(channel, program)
                else -> null
            }
        } else {
            null
        }
    }

    /**
     * vodId must parse as a Long. toLong runs before the request is subscribed, so its exception
     * is not routed to showMessageEvent.
     */
    private fun getChromecastVodEntry(vodId: String, isTrailerFinal: Boolean) {
        Rx.subscribeSingle(
                vodRepository.getVodEntryChromecast(vodId.toLong()),
                {
                    val playable = if (isTrailerFinal) {
                        playableFactory.createVodTrailerPlayable(it)
                    } else {
                        playableFactory.createVodPlayable(it)
                    }

                    requestPlaybackEvent.call(RequestPlaybackEvent(playable,
                        PlayContext.VOD_EVENT,
                        PlayCollectorData.SourcePlayCollectorData(SourcePlay.VOD, playable.id)))
                },
                { showMessageEvent.call(ShowMessageEvent(it)) },
                disposables
        )
    }

    fun requestShareDialogData(id: String) {
        Rx.subscribeSingle(channelRepository.getChannelById(id),
                { shareDialogEvent.call(it) },
                { Timber.e(it) },
                disposables)
    }

    /**
     * Returns false without a server call when the desired language equals the one last recorded.
     * Otherwise it clears the settings and VOD caches immediately, when the Single is built rather
     * than subscribed, and returns the server language change.
     */
    private fun getLangChangeSingle(useDefaultLangFallback: Boolean = false) : Single<Boolean> {
        val deviceLanguage = getDesiredLanguageCode(preferences)
        return if (preferences.lastAppLangFlag == deviceLanguage) {
            Single.just(false)
        } else {
            settingsRepository.clearCache()
            vodRepository.clearCache()
            val exposedDeviceLanguage = if (useDefaultLangFallback) {
                // The fallback also rewrites appLang, so processUserLogin records "en" as the last
                // app language.
                preferences.appLang = "en"
                "en"
            } else {
                deviceLanguage
            }
            miscRepository.changeSessionLanguage(exposedDeviceLanguage)
        }
    }

    // HW Info start

    fun getMemoryInfo(): Debug.MemoryInfo {
        return hwInfo.getMemoryInfo()
    }

    fun getCpuCoreCount(): Int {
        return hwInfo.getCpuCoreCount()
    }

    /**
     * Callers must handle CpuInfoUnavailableException; it is declared for Java callers.
     */
    @Throws(CpuInfoUnavailableException::class)
    fun getCpuUsageInfo(): CpuUsageInfo {
        return cpuUsageTracker.getCpuUsageInfo()
    }

    // HW Info end

    fun isDisconnected(): Boolean {
        return !netInfo.isConnected
    }

    /**
     * Refreshes channelsLiveData and notifies bus listeners that a playlist was parsed.
     */
    fun onPlaylistParsed() {
        getChannels()
        mainRxBus.playlistParsedEvent.post()
    }

    /**
     * Wipes accounts, the EPG store, preferences, repository caches, the DRM result and account
     * preferences. It does not cancel running requests or EPG schedules.
     */
    fun doOnLogout() {
        accountManagerUtil.removeAllAccounts()
        epgRepository.destroy()
        preferences.resetPreferences()
        baseRepository.clearCache()
        drmInfo.drmRegistrationResult = null
        accountPreferences.clear()
    }

    fun setActionButtonsBottomSheetHeight(height: Int) {
        actionButtonsBottomSheetHeight.call(height)
    }

    /**
     * Emptying the list is the signal for observers to hide the sheet.
     */
    fun hideButtonsSheet() {
        actionButtons.value = emptyList()
    }

    /*
        If there is no active profile, this will not make the app crash
        and instead return null
     */
    fun getActiveProfileOrNull() = try {
        profileInfo.getActiveProfile()
    } catch (t: Throwable) {
        null
    }
}

/*
 * Drives the home screen. It loads the user info, then either loads the content sections or
 * switches to a disabled state that shows the partner logo. It also turns item clicks into
 * playback requests, showing a PIN dialog first when needed. Two coroutine loops compare
 * timestamps and fire reload events: the hourly loop reads homeScreenRefreshTarget, and the minute
 * loop refreshes favorites only while the home screen is not due. The invalidation, PIN unlock and
 * PVR streams subscribed in init pull that target to now. Rx subscriptions live in disposables,
 * which are cleared in onCleared; the jobs run in viewModelScope.
 */
package cz.garrolix.android.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cz.garrolix.android.api_content.ContentResult
import cz.garrolix.android.collector.model.flowType.MarketingMessageAction
import cz.garrolix.android.collector.reporter.MarketingMessageActionReporter
import cz.garrolix.android.common.extensions.awaitIO
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.context.determinePlayContext
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.entity.SessionData
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.ContentRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.service.InvalidationService
import cz.garrolix.android.screens.rate_app.canShowRatingDialogHomeScreen
import cz.garrolix.android.common.extensions.getSeconds
import cz.garrolix.android.utils.collector.CollectorPlayAction
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay

import io.reactivex.disposables.CompositeDisposable
import io.sentry.Sentry
import io.sentry.SentryEvent

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Interval of the favorite channels loop, and the minimum age of the last favorites update before
 * a refresh: 60 000 ms, one minute.
 */
private const val REFRESH_FAVORITE_CHANNELS_DURATION = 60 * 1000L

/**
 * Interval of the home screen loop, and the time after a successful load before the next reload is
 * due: 3 600 000 ms, one hour.
 */
private const val REFRESH_HOME_SCREEN_DURATION = 60 * 60 * 1000L

@Suppress("LongParameterList")
class HomeScreenViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val mainRxBus: MainRxBus,
    private val pinBus: PinBus,
    private val sessionData: SessionData,
    private val preferences: Preferences,
    private val stringProvider: StringProvider,
    private val timeInfo: TimeInfo,
    private val userRepository: UserRepository,
    private val pinInfo: PinInfo,
    private val pvrRepository: PvrRepository,
    private val accountInfo: AccountInfo,
    private val marketingMessageActionReporter: MarketingMessageActionReporter,
    private val invalidationService: InvalidationService
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * False until the first PVR change message arrives. It is read and written only inside the PVR
     * subscription in init.
     */
    private var initPvr: Boolean = false

    private var homeScreenJob: Job? = null
    private var homeScreenRefreshJob: Job? = null
    private var favoriteChannelsRefreshJob: Job? = null

    /**
     * Wall-clock time in ms at or after which the home screen loop fires a reload. The initial 0
     * means it is already due, so a loop started before any load reloads on its first pass.
     */
    private var homeScreenRefreshTarget: Long = 0
    /**
     * Wall-clock time in ms of the last favorites update. A value of 0 makes favorites due, but
     * only once the home screen itself is no longer due.
     */
    private var favoriteChannelsLastUpdate: Long = 0

    val sections = MutableLiveData<List<Content>>()
    val reloadHomeScreenEvent = SingleLiveEvent.Empty()
    val disabledHomeScreenEvent = MutableLiveData<String>()
    val loadingEvent = MutableLiveData<Boolean>()
    val errorEvent = SingleLiveEvent.Data<String>()
    val favoriteChannelsRefreshEvent = SingleLiveEvent.Empty()
    val emptyTranslationsEvent = SingleLiveEvent.Empty()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The subscriptions added here last until onCleared. Each call adds three more.
     */
    fun init() {
        disposables.addAll(
            invalidationService.homeScreenInvalidation.subscribe { onHomeScreenUpdated() },
            pinBus.pinUnlockedEvent.subscribe { onHomeScreenUpdated() },
            pvrRepository.pvrChangedMessage.subscribe {
                // the first pvr change message is skipped
                if (initPvr) {
                    onHomeScreenUpdated()
                } else {
                    initPvr = true
                }
            }
        )

        // Missing translations while an account is cached are treated as an inconsistent state.
        // The screen is told through emptyTranslationsEvent and the case is sent to Sentry.
        if (stringProvider.isEmpty() && accountInfo.isUserCached) {
            emptyTranslationsEvent.call()
            Sentry.captureEvent(SentryEvent(IllegalStateException("Personigo in invalid state.")))
        }
    }

    /**
     * Cancelling the previous job means only the latest call's user info decides between the
     * enabled and disabled screen. The content load started by initHomeScreenLoad runs in its own
     * coroutine and is not cancelled with this job.
     */
    fun getContentHomeScreen(initPageCount: Int) {
        homeScreenJob?.cancel()

        homeScreenJob = viewModelScope.launch {
            // A failed user info load has already cleared loading and reported its error in
            // getUserInfo, so the coroutine just ends here.
            val userInfo = getUserInfo() ?: return@launch
            if (userInfo.isHomeScreenEnabled) {
                // home screen
                initHomeScreenLoad(initPageCount)
            } else {
                // disabled home screen
                setHomeScreenIntoDisabledState(userInfo)
            }
        }
    }

    private fun initHomeScreenLoad(initPageCount: Int) {
        // The current time in whole seconds is passed to getHomeScreen as both of its time
        // arguments.
        val now = timeInfo.now.getSeconds().toDouble()
        viewModelScope.launch {
            loadingEvent.value = true
            val result = contentRepository.getHomeScreen(initPageCount, now, now)
            // success
            if (result is ContentResult.Success) {
                loadingEvent.value = false
                // A successful load sets the next reload one hour ahead. For example, a load at T
                // ms makes the home screen due at T + 3 600 000.
                homeScreenRefreshTarget = System.currentTimeMillis() + REFRESH_HOME_SCREEN_DURATION
                // A running loop is restarted so that its hourly pass lines up with this target.
                if (homeScreenRefreshJob?.isActive == true) startHomeScreenRefresh()
                // The fresh load counts as a favorites update, so the favorites loop waits a full
                // minute before refreshing them again.
                favoriteChannelsLastUpdate = System.currentTimeMillis()
                sections.value = getSectionsData(result)
            }
            // error
            else if (result is ContentResult.Error) {
                loadingEvent.value = false
                errorEvent.call(result.errorData.errorMessage)
            }
        }
    }

    /**
     * Content without subItems, or without nodes, yields an empty section list instead of null.
     */
    private fun getSectionsData(contentResult: ContentResult.Success<Content>): List<Content> =
        contentResult.data.subItems?.nodes ?: listOf()

    /**
     * Only loading is cleared here. If the partner or its logo is missing, disabledHomeScreenEvent
     * keeps its previous value.
     */
    private fun setHomeScreenIntoDisabledState(userInfo: UserInfo) {
        loadingEvent.value = false
        userInfo.partner?.logo?.let { disabledHomeScreenEvent.value = it }
    }

    /**
     * Cancellation is rethrown so that a cancelled homeScreenJob stops instead of being reported
     * as an error. Any other failure is logged, clears loading, shows its message if it has one,
     * and returns null.
     */
    private suspend fun getUserInfo(): UserInfo? {
        return try {
            userRepository.getUserInfo().awaitIO()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            loadingEvent.value = false
            e.message?.let { errorEvent.call(it) }
            null
        }
    }

    /**
     * A missing legacy playable and one that cannot be played both show the same "can't play"
     * error. A PIN-protected playable while the PIN is locked posts a PIN dialog, and its unlock
     * callback posts the playback request directly.
     */
    fun play(item: Content, section: Content, itemPosition: Int) {
        val playable = item.legacyPlayable
        if (playable == null) {
            errorEvent.call(tr(stringProvider, Translation.YOU_CANT_PLAY_THIS_PROGRAM))
            return
        }

        if (playable.isPinProtected && !pinInfo.isPinUnlocked) {
            mainRxBus.showPinDialogEvent.post(PinAction(
                doAfterUnlockFunc = {
                    mainRxBus.requestPlaybackEvent.post(
                        createRequestPlaybackEvent(
                            playable,
                            item,
                            section,
                            itemPosition
                        )
                    )
                },
                sourcePlay = SourcePlay.HOME_SCREEN
            ))
        } else if (playable.canBePlayed) {
            mainRxBus.requestPlaybackEvent.post(
                createRequestPlaybackEvent(
                    playable,
                    item,
                    section,
                    itemPosition
                )
            )
        } else {
            errorEvent.call(tr(stringProvider, Translation.YOU_CANT_PLAY_THIS_PROGRAM))
        }
    }

    private fun createRequestPlaybackEvent(
        playable: Playable,
        item: Content,
        section: Content,
        itemPosition: Int
    ): RequestPlaybackEvent {
        // A missing item id becomes an empty event id. The same value is used in both the outer
        // collector data and the home screen data.
        val eventId = item.id.orEmpty()
        return RequestPlaybackEvent(
            playable = playable,
            playContext = playable.determinePlayContext() ?: PlayContext.BROADCAST_EVENT,
            playCollectorData = PlayCollectorData.SourcePlayCollectorData(
                source = SourcePlay.HOME_SCREEN,
                eventId = eventId,
                showId = item.showMeta?.mdbTitleID,
                homeScreenPlayCollectorData = getHomeScreenPlayData(
                    section = section,
                    eventId = eventId,
                    itemPosition = itemPosition
                )
            )
        )
    }


    /**
     * Runs at most once per session, guarded by sessionData.isFirstCheck. The start count is
     * incremented only after the rating check has run.
     */
    fun setupRateMessage() {
        if (!sessionData.isFirstCheck) {
            return
        }
        sessionData.isFirstCheck = false

        val startCount = preferences.startCount
        if (preferences.canShowRatingDialogHomeScreen()) {
            showRateAppBottomSheet()
        }

        preferences.startCount = startCount + 1
    }

    private fun showRateAppBottomSheet() {
        viewModelScope.launch {
            // The bottom sheet request is posted two seconds later. It is dropped if the view
            // model is cleared first, because the coroutine runs in viewModelScope.
            delay(2000)
            mainRxBus.showRateAppBottomSheetEvent.post()
        }
    }

    /**
     * A failure in the "favoriteChannels" category resets its last update to 0, so a later loop
     * pass retries once the home screen is not due. Null or empty messages are not shown.
     */
    fun categoryLoadOnError(categoryContentId: String, throwable: Throwable) {
        if (categoryContentId == "favoriteChannels") favoriteChannelsLastUpdate =
            0L
        throwable.message?.takeIf { it.isNotEmpty() }?.let { errorEvent.call(it) }
    }

    /**
     * Restarting cancels any running loop. The first check runs at once, then once a minute. For
     * example, favorites updated at 10 000 ms and checked at 65 000 ms give 70 000 > 65 000, so no
     * refresh yet.
     */
    fun startFavoriteChannelsRefresh() {
        stopFavoriteChannelsRefresh()
        favoriteChannelsRefreshJob = viewModelScope.launch {
            while (isActive) {
                shouldRefreshFavoriteChannels {
                    favoriteChannelsRefreshEvent.call()
                }
                delay(REFRESH_FAVORITE_CHANNELS_DURATION)
            }
        }
    }

    /**
     * The first pass has no delay. Restarting a loop whose target has already passed therefore
     * fires reloadHomeScreenEvent right away, then checks again every hour.
     */
    fun startHomeScreenRefresh() {
        stopHomeScreenRefresh()
        homeScreenRefreshJob = viewModelScope.launch {
            while (isActive) {
                shouldRefreshHomeScreen {
                    reloadHomeScreenEvent.call()
                }
                delay(REFRESH_HOME_SCREEN_DURATION)
            }
        }
    }

    fun stopHomeScreenRefresh() {
        homeScreenRefreshJob?.cancel()
    }

    fun stopFavoriteChannelsRefresh() {
        favoriteChannelsRefreshJob?.cancel()
    }

    private fun shouldRefreshHomeScreen(action: () -> Unit) {
        if (shouldRefreshHomeScreenValue()) action()
    }

    /**
     * Shared by both loops: while this is true, the favorites loop does not fire.
     */
    private fun shouldRefreshHomeScreenValue() =
        homeScreenRefreshTarget <= System.currentTimeMillis()


    private fun shouldRefreshFavoriteChannels(action: () -> Unit) {
        if (!shouldRefreshHomeScreenValue() && favoriteChannelsLastUpdate + REFRESH_FAVORITE_CHANNELS_DURATION <= System.currentTimeMillis()) action()
    }

    /**
     * Called from the invalidation, PIN unlock and later PVR subscriptions. It makes the home
     * screen due as of now.
     */
    private fun onHomeScreenUpdated() {
        homeScreenRefreshTarget = System.currentTimeMillis()
        // need to start again refresh job if running
        if (homeScreenRefreshJob?.isActive == true) startHomeScreenRefresh()
    }

    /**
     * Resets the favorites age so the loop waits a full minute from now.
     */
    fun onFavoriteChannelsUpdated() {
        favoriteChannelsLastUpdate = System.currentTimeMillis()
    }

    /**
     * The "continueWatching" section reports the continue-playing action, and every other section
     * the play action. The section position is looked up in the currently loaded sections.
     */
    fun getHomeScreenPlayData(section: Content, eventId: String, itemPosition: Int): PlayCollectorData.HomeScreenPlayCollectorData {
        val sectionId = section.id.orEmpty()
        val actionId = if (sectionId == "continueWatching") CollectorPlayAction.CONTINUE_PLAYING.id else CollectorPlayAction.PLAY.id
        val sectionPosition = getCategoryPosition(sectionId)
        return PlayCollectorData.HomeScreenPlayCollectorData(
            eventId = eventId,
            categoryId = sectionId,
            eventPosition = itemPosition,
            categoryPosition = sectionPosition,
            playAction = actionId
        )
    }

    /**
     * Returns the index of the first section with this id, or -1 when none matches, and 0 while no
     * sections are loaded. For example, sections [a, b, c] with id "b" give 1.
     */
    private fun getCategoryPosition(categoryId: String): Int =
        sections.value?.let { list ->
            list.forEachIndexed { index, item ->
                if (item.id == categoryId) return index
            }
            -1
        } ?: 0

    /**
     * A null message is ignored. Otherwise a discarded action is reported with the home screen as
     * its source.
     */
    fun discardOverlayMessage(message: MarketingMessage?) {
        if (message == null) return
        marketingMessageActionReporter.report(
            MarketingMessageAction(
                messageId = message.id,
                source = SourcePlay.HOME_SCREEN.id,
                action = cz.garrolix.android.utils.collector.MarketingMessageAction.DISCARDED.id
            )
        )
    }
}

/*
 * Drives a content detail screen. It loads a detail item through ContentRepository and turns it
 * into Compose state: primary and secondary buttons, seasons with their episodes, similar shows
 * and the more-info lines. init must be called first, because it stores the collector data and
 * starts the first load. A successful detail load sets the detail, then builds the buttons, which
 * may start the similar-shows load, then sets the seasons, which starts the first-season load.
 * Button clicks lead to playback requests and cross-screen navigation posted on MainRxBus, to
 * repository actions whose responses may reload the detail, or to notification planning. One-shot
 * UI events go out through shared flows emitted from viewModelScope.
 */
package cz.garrolix.android.screens.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.R
import cz.garrolix.android.api_content.ContentResult.Error
import cz.garrolix.android.api_content.ContentResult.Success
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.Translation.*
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.content.ActionType
import cz.garrolix.android.entities.content.ActionValue
import cz.garrolix.android.entities.content.ActionValue.*
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentAction
import cz.garrolix.android.entities.content.ContentActionArgument
import cz.garrolix.android.entities.content.ContentDoAction
import cz.garrolix.android.entities.content.ContentList
import cz.garrolix.android.entities.content.ContentShowMeta
import cz.garrolix.android.entities.content.getActionValue
import cz.garrolix.android.entities.content.getContentIdValue
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.context.determinePlayContext
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.ContentRepository
import cz.garrolix.android.screens.detail.wrappers.Season
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonWrapper
import cz.garrolix.android.screens.detail_old.buttons.ContentPrimaryButtonType
import cz.garrolix.android.screens.detail_old.buttons.DetailButton
import cz.garrolix.android.util.NotificationPermissionUtil
import cz.garrolix.android.util.NotificationUtils
import cz.garrolix.android.util.formatRemainingTimeText
import cz.garrolix.android.utils.collector.CollectorPlayAction
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.PlayCollectorData.HomeScreenPlayCollectorData
import cz.garrolix.android.utils.collector.PlayCollectorData.SourcePlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * Compose state fields are read by the screen and written only from this class. The fields
 * notificationPermissionUtil, stringProvider and shadowOverlayUtils are public, so helpers such as
 * the episode action-button builder can reach them through this instance.
 */
class DetailRootViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val notificationUtils: NotificationUtils,
    private val mainRxBus: MainRxBus,
    private val timeInfo: TimeInfo,
    val notificationPermissionUtil: NotificationPermissionUtil<Content>,
    val stringProvider: StringProvider,
    val shadowOverlayUtils: ShadowOverlayUtils
) : ViewModel() {


    /**
     * Holds the intro-permission subscription. It is replaced on every init and disposed in
     * onCleared, so at most one subscription stays alive.
     */
    private var notificationPermissionDisposable : Disposable? = null

    /**
     * Each load keeps its Job, and starting the same load again cancels the previous one. A slower
     * earlier response therefore cannot overwrite state set by a newer request.
     */
    private var detailJob: Job? = null
    private var seasonJob: Job? = null
    private var similarShowsJob: Job? = null

    /**
     * Stays null until the first successful getDetail. It is replaced wholesale on every reload,
     * including reloads after an action response.
     */
    val detail = mutableStateOf<Content?>(null)
    val seasons = mutableStateOf(listOf<Content>())
    /**
     * Set only by getSeason, which pairs the chosen season with its fetched episodes.
     */
    val activeSeason = mutableStateOf<Season?>(null)
    val similarShowsCategory = mutableStateOf<Content?>(null)
    /**
     * Stays empty until getMoreInfoContent succeeds, then holds only the non-empty credit lines.
     */
    val moreInfo = mutableStateOf(listOf<String>())
    val primaryButtons = mutableStateOf(listOf<DetailButton.ContentPrimaryButton>())
    val secondaryButtons = mutableStateOf(listOf<DetailButton.ContentSecondaryButton>())
    /**
     * The ShowMoreInfo action is kept out of secondaryButtons so the screen can place it apart
     * from the other secondary buttons.
     */
    val secondaryButtonMoreInfo = mutableStateOf<DetailButton.ContentSecondaryButton?>(null)


    /**
     * The event flows use MutableSharedFlow with default settings, which means no replay and no
     * buffer. An event emitted while nothing collects is dropped, and emit waits for collectors
     * that are currently subscribed.
     */
    private val _openScreenEvent = MutableSharedFlow<String>()
    val openScreenEvent = _openScreenEvent.asSharedFlow()

    private val _onBackEvent = MutableSharedFlow<Boolean>()
    val onBackEvent = _onBackEvent.asSharedFlow()

    private val _planNotificationEvent = MutableSharedFlow<Content>()
    val planNotificationEvent = _planNotificationEvent.asSharedFlow()

    private val _errorToastEvent = MutableSharedFlow<String>()
    val errorToastEvent = _errorToastEvent.asSharedFlow()

    /**
     * Passed into every playback request. updatePlayAction changes this same object in place to
     * record which play action was used.
     */
    var playCollectorData: PlayCollectorData? = null

    override fun onCleared() {
        // The Rx subscription is not tied to viewModelScope, so it has to be disposed here.
        // Coroutine jobs end with the scope on their own.
        notificationPermissionDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Entry point. The collector data is stored before the detail load starts, so any play
     * triggered later reports it.
     */
    fun init(id: String, playCollectorData: PlayCollectorData?) {
        this.playCollectorData = playCollectorData
        getDetail(id)
        subscribeOnIntroPermission()
    }

    private fun subscribeOnIntroPermission() {
        // Disposes any earlier subscription first, so calling init again does not leave a second
        // listener planning notifications twice.
        notificationPermissionDisposable?.dispose()
        notificationPermissionDisposable = notificationPermissionUtil.subscribeOnIntroPermission {
            tryPlanNotification(it)
        }
    }

    /**
     * Emits back event.
     *
     * @return always true, the back press is consumed
     */
    fun onBackPressed(): Boolean {
        // emit is a suspend function, so it runs in a coroutine. The function returns true at
        // once, without waiting for a collector.
        viewModelScope.launch {
            _onBackEvent.emit(true)
        }
        return true
    }

    private fun tryPlanNotification(content: Content) {
        viewModelScope.launch {
            _planNotificationEvent.emit(content)
        }
    }

    fun navigateInto(screen: DetailNavScreen) {
        viewModelScope.launch {
            // Only the route string is emitted. The screen collecting openScreenEvent does the
            // actual navigation.
            _openScreenEvent.emit(screen.route)
        }
    }

    /**
     * Fetches detail related to provided id and sets detail state, buttons and seasons
     */
    private fun getDetail(id: String) {
        detailJob?.cancel()
        detailJob = viewModelScope.launch {
            // A result that is neither Success nor Error changes no state and shows no toast.
            contentRepository.getDetail(id).let { result ->
                if(result is Success) {
                    // The detail is set first. The three setters after it read only the passed
                    // data, but later calls such as getMoreInfoContent and planNotification
                    // compare against detail.value.
                    detail.value = result.data
                    setPrimaryButtons(result.data)
                    setSecondaryButtons(result.data)
                    setSeasons(result.data)
                } else if( result is Error) {
                    // Failed ids with the vodEntry prefix fall back to the older detail screen. If
                    // the legacy id is missing or does not parse as a Long, the launch ends
                    // silently with no toast.
                    if (id.startsWith("vodEntry")) {
                        // vodEntry
                        val legacyId = contentRepository.getLegacyId(id)
                        val longId = legacyId?.toLongOrNull() ?: return@launch
                        // go back first, then open the fallback detail
                        mainRxBus.goBackEvent.post()

                        mainRxBus.openFallbackDetailEvent.post(
                            VodEntry(id = longId)
                        )
                    } else {
                        // show fallback error
                        _errorToastEvent.emit(result.errorData.errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Fetches children of provided season id and sets active season with children
     */
    private fun getSeason(seasonId: String, selectedSeason: Content) {
        seasonJob?.cancel()
        seasonJob = viewModelScope.launch {
            contentRepository.getSeason(seasonId).let {result ->
                if(result is Success) {
                    // If the season has no subItems, an empty episode list is used, so
                    // activeSeason is still set and the season shows as empty.
                    val episodes = result.data.subItems?.nodes ?: listOf()
                    activeSeason.value = Season(selectedSeason, episodes)
                } else if( result is Error) {
                    // show fallback error
                    _errorToastEvent.emit(result.errorData.errorMessage)
                }
            }
        }
    }

    /**
     * Fetches related similar shows to provided content id and sets similar category
     */
    private fun loadSimilarShows(contentId: String) {
        similarShowsJob?.cancel()
        similarShowsJob = viewModelScope.launch {
            // At most 10 similar items are requested for the category.
            val take = 10
            contentRepository.getCategoryContentResultWithPlayable(contentId, take).let { result ->
                if(result is Success) {
                    similarShowsCategory.value = result.data
                } else if( result is Error) {
                    // show fallback error
                    _errorToastEvent.emit(result.errorData.errorMessage)
                }
            }
        }
    }

    fun getMoreInfoContent() {
        // Does nothing until a detail has loaded. This load is not tracked by a Job, so it is
        // never cancelled by a later call.
        val id = detail.value?.id ?: return
        viewModelScope.launch {
            contentRepository.getDetailMoreInfo(id).let { result ->
                if(result is Success) {
                    // A null showMeta is passed through unchanged. processMoreInfo then produces
                    // an empty list.
                    result.data.showMeta.let { processMoreInfo(it) }

                } else if( result is Error) {
                    // show fallback error
                    _errorToastEvent.emit(result.errorData.errorMessage)
                }
            }
        }
    }

    /**
     * Processes click on action button of type send action
     */
    private fun onActionTypeSend(arguments: List<ContentActionArgument>?, detailIdSwitchAllowed: Boolean) {
        // If the arguments, the content id or the action value are missing, the click does nothing
        // and shows no message.
        arguments?.let {
            val contentId = getContentIdValue(it) ?: return
            val actionValue = getActionValue(it) ?: return
            viewModelScope.launch {

                val result = contentRepository.doAction(contentId = contentId, action = actionValue)

                if(result is Success) {
                    // The requested action value is passed along because processBlankResponse
                    // decides between switching the detail id and refreshing based on it.
                    processActionResponse(result.data, actionValue, detailIdSwitchAllowed)
                } else if( result is Error) {
                    // show fallback error
                    _errorToastEvent.emit(result.errorData.errorMessage)
                }
            }
        }
    }

    /**
     * Fetches content detail related to provided id and plays content
     */
    private fun playContentFromAction(id: String, contentAction: ContentAction?) {
        viewModelScope.launch {
            // The target content is fetched again, not taken from the current detail, because the
            // action argument can point at a different item, such as an episode.
            contentRepository.getDetail(id).let { result ->
                if(result is Success) {
                    // Content without a legacyPlayable ends here silently.
                    val playable = result.data.legacyPlayable ?: return@launch
                    playDetailContent(playable, contentAction, playCollectorData)
                } else if( result is Error) {
                    // show fallback error
                    _errorToastEvent.emit(result.errorData.errorMessage)
                }
            }
        }
    }

    /**
     * From a list of button actions creates a list of primary buttons
     */
    private fun setPrimaryButtons(detailContent: Content) {
        // Only PLAY actions become primary buttons. The index comes from the filtered list before
        // nulls are dropped. Example: if the first PLAY action yields no text, the second one gets
        // index 1 and becomes RegularSecondary, so no button is Regular.
        primaryButtons.value = detailContent.actions
            ?.filter { it.type == ActionType.PLAY }
            ?.mapIndexedNotNull { index, action ->
                createPrimaryButton(index, action, detailContent)
            } ?: emptyList()
    }

    /**
     * From a list of button actions creates a list of secondary buttons
     */
    private fun setSecondaryButtons(detailContent: Content) {
        val secondaryButtonsList = ArrayList<DetailButton.ContentSecondaryButton>()

        var secondaryButtonMoreInfoItem: DetailButton.ContentSecondaryButton? = null
        // Each non-PLAY action ends up in one of three places: it triggers the similar-shows load,
        // it becomes the more-info button, or it is added to the list. Actions for which
        // createSecondaryButton returns null are dropped.
        detailContent.actions?.filter { it.type != ActionType.PLAY }?.forEach { action ->
            val actionValue = action.arguments?.let { getActionValue(it) }
            val contentId = action.arguments?.let { getContentIdValue(it) }

            // Handle SimilarShows action type separately
            if(contentId != null && actionValue == ActionValue.SimilarShows.id) {
                loadSimilarShows(contentId)
            } else {
                createSecondaryButton(action, detailContent)?.let { secondaryButton ->

                    // Handle "More Info" action type separately
                    if(actionValue == ActionValue.ShowMoreInfo.id) {
                        secondaryButtonMoreInfoItem = secondaryButton
                    } else {
                        secondaryButtonsList.add(secondaryButton)
                    }
                }
            }
        }
        // Both states are assigned after the loop, so the screen never sees a half-built list.
        secondaryButtonMoreInfo.value = secondaryButtonMoreInfoItem
        secondaryButtons.value = secondaryButtonsList
    }

    /**
     * Sets state of seasons and fetches episodes of first season
     */
    private fun setSeasons(detailContent: Content) {
        val seasonsList = detailContent.subItems?.nodes ?: emptyList()
        seasons.value = seasonsList
        // Only the first season's episodes are fetched up front. If that season has no id, no
        // episodes load until selectSeason is called.
        seasonsList.firstOrNull()?.let { firstSeason ->
            firstSeason.id?.let { firstSeasonId ->
                getSeason(firstSeasonId, firstSeason)
            }
        }
    }

    /**
     * Factory that creates ContentPrimaryButton from ContentAction in content detail
     */
    private fun createPrimaryButton(
        index: Int,
        contentAction: ContentAction,
        content: Content,
    ): DetailButton.ContentPrimaryButton? {
        val buttonText = getButtonText(contentAction, content) ?: return null
        // Continue-playing buttons show a progress bar from positionRelative, which defaults to
        // 0f. They carry no icon and no explicit enabled flag.
        return if(contentAction.isContinuePlaying) {
            DetailButton.ContentPrimaryButton(
                text = buttonText,
                // relative position represents an user watched progress
                onClick = { onButtonClick(contentAction, content) },
                contentPrimaryButtonType = ContentPrimaryButtonType.Progress(content.positionRelative ?: 0f)
            )
        } else {
            DetailButton.ContentPrimaryButton(
                text = buttonText,
                isEnabled = contentAction.isPlayButtonEnabledMobile,
                icon = getPrimaryButtonIcon(contentAction, content),
                onClick = { onButtonClick(contentAction, content) },
                // first button is regular, other ones are secondary
                contentPrimaryButtonType = if (index == 0) ContentPrimaryButtonType.Regular else ContentPrimaryButtonType.RegularSecondary,
                iconPosition = getPrimaryButtonIconPosition(contentAction),
            )
        }
    }

    /**
     * Factory that creates ContentSecondaryButton from ContentAction in content detail
     */
    private fun createSecondaryButton(
        contentAction: ContentAction,
        detailContent: Content
    ): DetailButton.ContentSecondaryButton? {
        // A missing text makes the whole button invalid, for example a notify action whose start
        // time is unknown.
        val buttonText = getButtonText(contentAction, detailContent) ?: return null
        val iconId = getSecondaryButtonIcon(contentAction)
        val animatedIconId = getSecondaryButtonIconAnimated(contentAction)

        // secondary button without icon is not valid and will not be added to content detail
        if (iconId == null && animatedIconId == null) {
            return null
        }

        return DetailButton.ContentSecondaryButton(
            text = buttonText,
            icon = iconId,
            iconAnimated = animatedIconId,
            onClick = { onButtonClick(contentAction, detailContent) }
        )
    }

    /**
     * Returns appropriate button text for provided action
     */
    fun getButtonText(contentAction: ContentAction, content: Content): String? {
        // For notify actions the text depends on whether a notification is already scheduled for
        // the content's legacy event id. Example: start 90 minutes away and nothing scheduled
        // gives NOTIFY_ME_IN_S filled with the formatted 90 minutes; once scheduled, the cancel
        // variant is shown.
        return if (contentAction.isNotify) {

            // Expression of remaining time to show might not be available in some cases! Handle this as error and hide button.
            val remainingTimeText = generateRemainingTimeText(content) ?: return null

            val eventId = contentRepository.getLegacyEventId(content)
            if (notificationUtils.isNotificationScheduled(eventId)) {
                stringProvider.translate(CANCEL_NOTIFICATION_IN_S, remainingTimeText)
            } else {
                stringProvider.translate(NOTIFY_ME_IN_S, remainingTimeText)
            }
        } else {
            contentAction.title
        }
    }

    /**
     * Emits back event and fetches episodes of provided season.
     *
     * @param season: season of which episodes will be fetched
     */
    fun selectSeason(season: Content) {
        // Does nothing for a season without an id. Otherwise it emits the back event before
        // loading, and the episodes of the previous active season stay visible until the new load
        // succeeds.
        season.id?.let {
            onBackPressed()
            getSeason(it, season)
        }
    }

    /**
     * Handle click on button representing [ContentAction]
     */
    fun onButtonClick(contentAction: ContentAction, content: Content?, detailIdSwitchAllowed: Boolean = true) {
        // Only PLAY, INFO and SEND do anything. CONTENT, MESSAGE, BLANK and a null type are
        // ignored.
        when(contentAction.type) {
            ActionType.CONTENT -> {}
            ActionType.PLAY -> onActionTypePlay(content, contentAction)
            ActionType.INFO -> navigateInto(DetailNavScreen.MoreInfo)
            ActionType.SEND -> onActionTypeSend(contentAction.arguments, detailIdSwitchAllowed)
            ActionType.MESSAGE, ActionType.BLANK -> {}
            null -> {}
        }
    }

    /**
     * Processes click on action button of type play
     */
    private fun onActionTypePlay(content: Content?, contentAction: ContentAction? = null) {
        // The checks run in order of precedence. A content id in the arguments wins and refetches
        // that item. Next come PlayLive and Notify, which need non-null content. Otherwise the
        // content's own legacyPlayable is played, if it has one.
        val contentId = contentAction?.arguments?.let { getContentIdValue(it) }
        val actionValue = contentAction?.arguments?.let { getActionValue(it) }

        if (contentId != null) {
            playContentFromAction(contentId, contentAction)
        } else if (actionValue == ActionValue.PlayLive.id) {
            val detailContent = content ?: return
            // Live playback builds its playable from the detail content instead of using
            // legacyPlayable.
            val legacyPlayable = contentRepository.createLegacyLivePlayable(detailContent)
            playDetailContent(legacyPlayable, contentAction, playCollectorData)
        } else if (actionValue == ActionValue.Notify.id) {
            val detailContent = content ?: return
            tryPlanNotification(detailContent)
        } else {
            content?.legacyPlayable?.let { playable ->
                playDetailContent(playable, contentAction, playCollectorData)
            }
        }
    }

    fun openSimilarDetail(item: Content?) {
        // Items without an id are ignored. The new detail is opened through the bus with
        // SIMILAR_SHOW as the source, and the show id comes from showMeta when present.
        val contentId = item?.id ?: return
        mainRxBus.openDetailEvent.post(
            DetailEvent(contentId, SourcePlayCollectorData(
                source = SourcePlay.SIMILAR_SHOW,
                eventId = item.id,
                showId = item.showMeta?.mdbTitleID
            ))
        )
    }

    /**
     * Posts provided playable to MainRxBus to play content
     *
     * @param playable Playable instance ready for playback
     * @param contentAction Optional value of action that was taken
     * @param playCollectorData the data needed for collector statistics
     */
    private fun playDetailContent(
        playable: Playable,
        contentAction: ContentAction?,
        playCollectorData: PlayCollectorData?
    ) {
        // The start position is reset to 0 only for non-continue actions. With a null action, or a
        // continue-playing action, the playable's own start position is kept.
        if (contentAction != null && !contentAction.isContinuePlaying) {
            // If ContentAction is NULL, playback continues from the relative position, not from 0
            playable.startPositionMs = 0
        }

        // Translates the action argument into a collector action. If there are no arguments this
        // stays null, and updatePlayAction then records PLAY.
        val actionValue = contentAction?.arguments?.let { getActionValue(it) }?.let {
            actionValueToCollectorPlayAction(it)
        }
        if (playCollectorData != null) {
            updatePlayAction(playCollectorData, actionValue)
        }
        mainRxBus.requestPlaybackEvent.post(
            RequestPlaybackEvent(
                playable = playable,
                playContext = playable.determinePlayContext() ?: PlayContext.BROADCAST_EVENT,
                playCollectorData = playCollectorData,
            )
        )
    }

    fun playEpisodeContent(episode: Content) {
        // The episode's first PLAY action decides how it plays. If there is none, the null action
        // falls through to the episode's legacyPlayable.
        val primaryAction = episode.actions?.firstOrNull{ it.type == ActionType.PLAY }
        onActionTypePlay(episode, primaryAction)
    }


    /**
     * @return icon resource id for given ContentAction based on the type / argument of action
     */
    private fun getPrimaryButtonIcon(contentAction: ContentAction, content: Content): Int? {
        // Disabled play buttons get no icon. Notify buttons switch between the add and delete
        // icons using the same scheduled check as getButtonText.
        return if (!contentAction.isPlayButtonEnabledMobile) {
            null
        } else if (contentAction.isNotify) {
            val eventId = contentRepository.getLegacyEventId(content)
            if (notificationUtils.isNotificationScheduled(eventId)) {
                R.drawable.ic_detail_delete_notification
            } else {
                R.drawable.ic_detail_add_notification
            }
        } else {
            R.drawable.ic_content_detail_play
        }
    }

    /**
     * @return icon position for given ContentAction
     */
    private fun getPrimaryButtonIconPosition(contentAction: ContentAction): DetailButton.IconPosition {
        // Notify buttons put the icon on the left; all other primary buttons put it on the right.
        return if (contentAction.isNotify) DetailButton.IconPosition.LEFT else DetailButton.IconPosition.RIGHT
    }

    /**
     * Only MESSAGE and BLANK responses cause any handling. The invalidated ids default to an empty
     * list so the BLANK branch can search them without null checks.
     */
    private fun processActionResponse(contentDoAction: ContentDoAction, requestedAction: String, detailIdSwitchAllowed: Boolean) {
        val invalidateItems = contentDoAction.invalidated ?: emptyList()
        when(contentDoAction.action?.type) {
            ActionType.CONTENT, ActionType.INFO -> {}
            ActionType.MESSAGE -> processMessageResponse(contentDoAction)
            ActionType.BLANK -> processBlankResponse(requestedAction, invalidateItems, detailIdSwitchAllowed)
            ActionType.PLAY -> {}
            ActionType.SEND -> {}
            null -> {}
        }
    }

    private fun processMessageResponse(contentDoAction: ContentDoAction) {
        // The first argument's value is shown as the message. A null or empty value shows nothing.
        val message = contentDoAction.action?.arguments?.firstOrNull()?.value
        if (!message.isNullOrEmpty()) {
            viewModelScope.launch {
                _errorToastEvent.emit(message)
            }
        }
    }

    private fun processBlankResponse(
        requestedAction: String,
        invalidateItems: List<String>,
        detailIdSwitchAllowed: Boolean
    ) {
        // Example: a Record response with invalidated ids beginning with channelEvent and
        // pvrRecording reloads the detail with the pvrRecording id. If no id matches, it returns
        // without refreshing. When switching is not allowed, or for other actions, the current id
        // is reloaded.
        if (detailIdSwitchAllowed && requestedAction == ActionValue.Record.id) {
            val newId = invalidateItems.firstOrNull { it.startsWith("pvrRecording") } ?: return
            getDetail(newId)
        } else if(detailIdSwitchAllowed && requestedAction == ActionValue.DeleteRecording.id) {
            val newId = invalidateItems.firstOrNull { it.startsWith("channelEvent") } ?: return
            getDetail(newId)
        } else {
            // refresh UI only
            val currentId = detail.value?.id ?: return
            getDetail(currentId)
        }
    }

    /**
     * @return icon resource id for given ContentAction based on the type / argument of action
     */
    fun getSecondaryButtonIcon(contentAction: ContentAction, isBottomSheet: Boolean = false): Int? {
        // Branches are checked from top to bottom. isBottomSheet only changes the icon for the
        // play-from-beginning, play, delete and prolong groups. Unknown values return null, and
        // createSecondaryButton then drops the button unless it has an animated icon.
        val actionValue = contentAction.arguments?.let { getActionValue(it) }
        return when {
            actionValue == PlayFromBeginning.id -> {
                if (isBottomSheet)R.drawable.ic_detail_action_begin
                else R.drawable.ic_detail_play
            }
            actionValue == PlayEpisode.id ||
            actionValue == PlayFirstEpisode.id ||
            actionValue == PlayTrailer.id ||
            actionValue == ContinuePlayingSeries.id ||
            actionValue == ContinuePlaying.id ||
            actionValue == PlayLive.id ||
            actionValue == Play.id -> {
                if(isBottomSheet) R.drawable.ic_detail_action_play
                else R.drawable.ic_detail_play
            }
            actionValue == Record.id || actionValue == RecordEpisode.id -> {
                R.drawable.ic_detail_record
            }
            actionValue == RecordingEnable.id || actionValue == RecordBundle.id -> {
                R.drawable.ic_record_series
            }
            actionValue == SimilarShows.id -> {
                R.drawable.ic_similar_shows
            }
            actionValue == RecordingDisable.id -> {
                R.drawable.ic_detail_stop_recording
            }
            actionValue == DeleteEpisodeRecording.id || actionValue == DeleteRecording.id || actionValue == DeleteRecordings.id -> {
                if(isBottomSheet) R.drawable.ic_detail_action_remove
                else R.drawable.ic_detail_delete
            }
            actionValue == ShowMoreInfo.id -> {
                R.drawable.ic_detail_more_info
            }
            actionValue == Prolong.id || actionValue == ProlongBundle.id -> {
                if(isBottomSheet) R.drawable.ic_detail_action_prolong
                else R.drawable.ic_detail_prolong
            }
            actionValue == Notify.id -> {
                R.drawable.ic_detail_add_notification
            }
            else -> {
                null
            }
        }
    }

    /**
     * @return icon resource id for given ContentAction based on the type / argument of action
     */
    private fun getSecondaryButtonIconAnimated(contentAction: ContentAction): Int? {
        // Only Bookmark and UnBookmark have animated icons. They are raw resources, not drawables.
        val actionValue = contentAction.arguments?.let { getActionValue(it) }
        return when {
            actionValue == Bookmark.id -> R.raw.detail_like
            actionValue == UnBookmark.id -> R.raw.detail_unlike
            else -> null
        }
    }

    /**
     * @return text with remaining time until start of content, null when start is unknown
     */
    private fun generateRemainingTimeText(content: Content) = content.start?.let { startSeconds ->
        var millis = TimeUnit.SECONDS.toMillis(startSeconds.toLong())

        var minutes = Minutes.minutesBetween(timeInfo.now, DateTime(millis)).getMinutes()

        formatRemainingTimeText(stringProvider, minutes)
    }

    /**
     * Translate action value to collector play action
     */
    private fun actionValueToCollectorPlayAction(actionValue: String) = when (actionValue) {
            Play.id -> actionValue
            PlayLive.id -> CollectorPlayAction.PLAY_LIVE.id
            PlayFromBeginning.id -> CollectorPlayAction.PLAY_FROM_BEGINNING.id
            ContinuePlaying.id -> CollectorPlayAction.CONTINUE_PLAYING.id
            PlayFirstEpisode.id -> CollectorPlayAction.PLAY_FIRST_EPISODE.id
            ContinuePlayingSeries.id -> CollectorPlayAction.CONTINUE_PLAYING_SERIES.id
            Notify.id -> CollectorPlayAction.NOTIFY.id
            else -> CollectorPlayAction.PLAY.id
    }

    /**
     * Update content of collector data with provided play action.
     * Update also corresponding collector data inside [SourcePlayCollectorData.homeScreenPlayCollectorData]
     * if not null.
     */
    private fun updatePlayAction(playCollectorData: PlayCollectorData, playAction: String?) {
        val action = playAction ?: CollectorPlayAction.PLAY.id
        // Other collector data subtypes are left unchanged. For source data only the nested
        // home-screen data is updated, and only if it exists.
        when (playCollectorData) {
            is HomeScreenPlayCollectorData -> {
                playCollectorData.playAction = action
            }
            is SourcePlayCollectorData -> {
                playCollectorData.homeScreenPlayCollectorData?.playAction = action
            }
        }
    }

    fun closeAllDetailsClicked() {
        // These two calls act only through MainRxBus posts and change no state here.
        mainRxBus.closeAllDetails.post()
    }

    fun exit() {
        mainRxBus.goBackEvent.post()
    }

    /**
     * Works as a toggle: an already scheduled notification for the legacy event id is cancelled,
     * otherwise one is scheduled at the content start in milliseconds. A null start passes 0 as
     * the time.
     */
    fun planNotification(content: Content) {
        val title = content.showMeta?.shortTitle
        val imageUrl = content.backdrop?.url
        val eventId = contentRepository.getLegacyEventId(content)
        val scheduled = notificationUtils.isNotificationScheduled(eventId)
        if (scheduled) {
            notificationUtils.cancelScheduledAlarm(eventId, title, imageUrl)
        } else {
            notificationUtils.createScheduledNotification(
                eventId,
                TimeUnit.SECONDS.toMillis(content.start?.toLong() ?: 0),
                title,
                imageUrl
            )

        }

        // Update content detail action button text after schedule notification
        if (content.id == detail.value?.id) {
            // Only the primary buttons are rebuilt, so their notify text and icon pick up the new
            // scheduled state. The comparison uses the passed content and is skipped for any other
            // item, such as an episode.
            setPrimaryButtons(content)
        }
    }

    /**
     * Building runs on Dispatchers.Default. The work is handed to
     * DetailRootViewModelCreateEpisodeActionButtons, which receives this view model and the
     * current coroutine scope.
     */
    suspend fun createEpisodeActionButtons(
        episode: Content,
        dismissAction: () -> Unit
    ): List<ActionButtonWrapper> = withContext(Dispatchers.Default) {
        DetailRootViewModelCreateEpisodeActionButtons(episode, this@DetailRootViewModel, dismissAction).invoke(this)
    }

    /**
     * Creates list of "More info" items that will be displayed below description in the content detail
     */
    private suspend fun processMoreInfo(showMeta: ContentShowMeta?) {
        withContext(Dispatchers.Default) {
            // The credit lines always come in this fixed order. Absent or empty lists become null
            // and are filtered out.
            val items = arrayOf(
                showMeta?.origins.createMoreInfoItem(COUNTRY_OF_ORIGIN),
                showMeta?.directors.createMoreInfoItem(DIRECTORS),
                showMeta?.screenwriters.createMoreInfoItem(SCREENWRITERS),
                showMeta?.music.createMoreInfoItem(MUSIC),
                showMeta?.actors.createMoreInfoItem(ACTORS),
                showMeta?.cameramen.createMoreInfoItem(CAMERAMAN)
            ).filterNotNull()

            moreInfo.value = items
        }
    }

    /**
     * Example: directors with titles A and B give the translated DIRECTORS prefix followed by ":
     * A, B". A null or empty list gives null. Titles that are null are skipped, so if every title
     * is null the line is just the prefix and ": ".
     */
    private fun ContentList?.createMoreInfoItem(prefixId: Translation) = this?.nodes?.takeIf { it.isNotEmpty() }?.mapNotNull { item -> item.title }?.joinToString(", ", tr(stringProvider, prefixId) + ": ")
}

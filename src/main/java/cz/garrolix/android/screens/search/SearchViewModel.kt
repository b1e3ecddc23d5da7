/*
 * Backs the search screen: typed queries are debounced, sent to the content repository, and the
 * returned categories are flattened into title and item rows published through searchResults.
 * searchDebounceJob always holds whichever stage is current, the delay or the request, so a new
 * query cancels either one. Control runs searchQuery, then checkQueryExecuteSearch, then search,
 * then searchOnSuccess or searchOnError. Play and detail requests are posted as events on the Rx
 * bus, and pin-protected playables wait behind a PIN dialog.
 */
package cz.garrolix.android.screens.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.api_content.ContentResult
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrNull
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.SearchContent
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.mobile.core.entity.PinAction
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.ContentRepository
import cz.garrolix.android.screens.search.adapters.SearchContentItem
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Joda pattern for 24-hour hours and minutes, used by getTimeRange.
 */
private const val CHANNEL_TIME_FORMAT = "HH:mm"

/**
 * Milliseconds, since delay takes a millisecond count.
 */
private const val DEBOUNCE_SEARCH = 300L

class SearchViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val pinInfo: PinInfo,
    private val mainRxBus: MainRxBus,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Starts as EmptyQuery so the screen shows its empty-query state before any typing.
     */
    val searchResults = MutableLiveData<SearchResultWrapper>(SearchResultWrapper.EmptyQuery)
    /**
     * Fired before leaving the screen for playback or detail.
     */
    val resetFocusEvent = SingleLiveEvent.Empty()

    private val searchSupervisorJob = SupervisorJob()
    /**
     * With a supervisor job, one failed search coroutine does not cancel the scope, so later
     * searches still launch.
     */
    private val searchScope = viewModelScope + searchSupervisorJob
    private var searchDebounceJob: Job? = null

    fun searchQuery(query: String) {
        // Restart the debounce so only the last query within the delay is searched
        searchDebounceJob?.cancel()
        // Typing "a", "ab" and "abc" less than 300 ms apart cancels the first two jobs, so only
        // "abc" reaches checkQueryExecuteSearch.
        searchDebounceJob = searchScope.launch {
            delay(DEBOUNCE_SEARCH)
            checkQueryExecuteSearch(query)
        }
    }

    /**
     * An empty query resets the state without calling the repository; a query of only spaces is
     * not empty and is searched.
     */
    private fun checkQueryExecuteSearch(query: String) {
        if (query.isEmpty())
            searchOnEmptyQuery()
        else
            search(query)
    }

    private fun search(query: String) {
        // This inner launch is held in searchDebounceJob, so newer typing cancels a request already
        // sent before it can post its result.
        searchDebounceJob = searchScope.launch {
            contentRepository.search(query).also { result ->
                when (result) {
                    is ContentResult.Success -> searchOnSuccess(result)
                    is ContentResult.Error -> searchOnError()
                }
            }
        }
    }

    private suspend fun searchOnSuccess(data: ContentResult.Success<SearchContent>) {
        // Items are built off the main thread; the result is assigned back on the main thread.
        val searchItems = withContext(Dispatchers.Default) {
            val items = mutableListOf<SearchContentItem>()
            // Null categories leave the list empty, which becomes NoResults.
            data.data.categories?.forEach { category ->
                items.add(SearchContentItem.Title(category.id ?: "", category.title ?: ""))
                // Null subItems or nodes add no rows after the category title.
                category.subItems?.nodes?.map { content ->
                    val isChannel = content.isLiveChannel
                    val id = content.id ?: ""
                    // The EPG title wins over the plain title when both exist.
                    val title = content.epgTitle ?: content.title ?: ""
                    // A channel row never gets a duration and any other row never gets a time
                    // range.
                    val channelTime = if (isChannel) {
                        getTimeRange(content)
                    } else null
                    val secondaryText = if (!isChannel) {
                        getMovieDuration(content)
                    } else null

                    SearchContentItem.Item(
                        id = id,
                        title = title,
                        content = content,
                        isChannel = isChannel,
                        timeRange = channelTime,
                        duration = secondaryText
                    )
                }?.let(items::addAll)
            }

            items
        }

        // A category with no sub-items still adds its title row, so a list of only titles
        // counts as results and not as NoResults; no category at all matched nothing.
        searchResults.value = if (searchItems.isEmpty()) SearchResultWrapper.NoResults else SearchResultWrapper.Results(searchItems)
    }

    /**
     * An error shows the same state as an empty result.
     */
    private fun searchOnError() {
        searchResults.value = SearchResultWrapper.NoResults
    }

    private fun searchOnEmptyQuery() {
        searchResults.value = SearchResultWrapper.EmptyQuery
    }

    fun playContent(content: Content) {
        resetFocusEvent.call()
        // Every content is turned into a legacy live playable here, whatever its type.
        play(contentRepository.createLegacyLivePlayable(content))
    }

    fun openDetail(content: Content) {
        resetFocusEvent.call()
        // Content without an id opens nothing, though focus was already reset.
        content.id?.let {
            mainRxBus.openDetailEvent.post(
                DetailEvent(
                    id = it,
                    playCollectorData = PlayCollectorData.SourcePlayCollectorData(
                        source = SourcePlay.SEARCH,
                        eventId = it,
                        showId = content.showMeta?.mdbTitleID
                    ),
                    backAction = { mainRxBus.openSearchEvent.post() }
                )
            )
        }
    }

    private fun play(playable: Playable) {
        // Playback runs at once unless the playable is protected and the PIN is still locked; then
        // it runs only from the dialog's unlock callback.
        if (playable.isPinProtected && !pinInfo.isPinUnlocked) {
            mainRxBus.showPinDialogEvent.post(
                PinAction(
                    doAfterUnlockFunc = {
                        playPlayable(playable)
                    },
                    sourcePlay = SourcePlay.SEARCH
                )
            )
        } else {
            playPlayable(playable)
        }
    }

    private fun playPlayable(playable: Playable) {
        mainRxBus.requestPlaybackEvent.post(
            RequestPlaybackEvent(
                playable,
                PlayContext.BROADCAST_EVENT,
                PlayCollectorData.SourcePlayCollectorData(SourcePlay.SEARCH, playable.id)
            )
        )
    }

    /**
     * Timestamps are seconds. start 3600 and end 7200 give "01:00 - 02:00" in a UTC default zone.
     * A missing event or time falls back to 0, the epoch, so a UTC default zone shows "00:00 -
     * 00:00".
     */
    internal fun getTimeRange(content: Content?): String {
        val event = content?.events?.nodes?.firstOrNull()

        val startTimeStamp = event?.start?.toLong() ?: 0L
        val startTime = DateTime(TimeUnit.SECONDS.toMillis(startTimeStamp))

        val endTimeStamp = event?.end?.toLong() ?: 0L
        val endTime = DateTime(TimeUnit.SECONDS.toMillis(endTimeStamp))

        return startTime.toString(CHANNEL_TIME_FORMAT) + " - " + endTime.toString(
            CHANNEL_TIME_FORMAT
        )
    }

    /**
     * Duration is in seconds: 5400 becomes a 90-minute Duration for printDaysHoursMinutesOrNull,
     * while a missing or zero duration returns null.
     */
    internal fun getMovieDuration(content: Content): String? {
        return content.showMeta?.duration?.toLong()?.let {
            Duration(TimeUnit.SECONDS.toMillis(it))
        }?.let {
            if (it == Duration.ZERO) null else it.printDaysHoursMinutesOrNull(stringProvider)
        }
    }
}

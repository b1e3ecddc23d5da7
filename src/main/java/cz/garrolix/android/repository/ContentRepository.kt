/*
 * Fetches home screen, category, detail, season, episode, search and action content from
 * ApiContent. Each request adds the same fixed parameters: high poster size, m3u8 format, widevine
 * DRM, the injected stream quality and a comma-joined capability list. The time-windowed calls
 * send the current time in seconds as both timeFrom and timeTo. On success, most calls walk the
 * returned content nodes and set legacyPlayable on each one in place through the mapper, so the
 * caller receives already-enriched objects. doAction reads the server's invalidated ids and then
 * either rebuilds the PVR cache in a background scope or posts a home-screen invalidation.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.api_content.ApiContent
import cz.garrolix.android.api_content.ContentResult
import cz.garrolix.android.api_content.ContentResult.Success
import cz.garrolix.android.common.extensions.getSeconds
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentDoAction
import cz.garrolix.android.entities.content.SearchContent
import cz.garrolix.android.entities.content.SearchSuggestions
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper
import cz.garrolix.android.repository.service.InvalidationService
import cz.garrolix.androidapi.model.BackdropSize
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.PosterSize
import dagger.Reusable
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * Page size for the legacy home screen, category and more-info requests.
 */
private const val HOME_SCREEN_PAGE_LIMIT = 10

/**
 * Page size for search and search-init category requests, which always start at offset 0.
 */
private const val SEARCH_SCREEN_PAGE_LIMIT = 30

const val CONTINUE_WATCHING_ID = "continueWatching"

const val RECOMMENDED_CONTENT_ID = "recommendedContent"

const val BOOKMARK_CONTENT_ID = "bookmarkContent"

const val CHANNELS_CATEGORY_CONTENT_ID = "searchCatalog:channels"

const val FAVORITE_CHANNELS_ID = "favoriteChannels"

@Reusable
class ContentRepository @Inject constructor(
    private val apiContent: ApiContent,
    private val eventRepository: EventRepository,
    private val timeInfo: TimeInfo,
    internal val legacyPlayableContentMapper: LegacyPlayableContentMapper,
    @Named("capabilities") private val capabilitiesProvider: Provider<Capabilities>,
    @Named("streamQuality") private val streamQuality: Int,
    private val invalidationService: InvalidationService,
    @Named("usesTsOverrun") val usesTsOverrun: Boolean
) : Repository {

    /**
     * Background scope used only by invalidatePvr. SupervisorJob keeps one failed rebuild from
     * cancelling later ones, and nothing in this class cancels the scope.
     */
    private val contentScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The repository keeps no cached state of its own, so there is nothing to clear.
     */
    override fun clearCache() {
    }

    /**
     * The caller supplies the time window and page size; unlike the legacy variant, no legacy
     * playables are attached to the result.
     */
    suspend fun getHomeScreen(initPageCount: Int, timeFrom: Double, timeTo: Double): ContentResult<Content> {
        return apiContent.getHomeScreen(
            timeFrom = timeFrom, timeTo = timeTo,
            posterSize = PosterSize.HIGH.size, streamQuality = streamQuality,
            capabilities = capabilities, format = "m3u8", drmType = "widevine",
            limit = initPageCount
        )
    }

    suspend fun getHomeScreenLegacy(): ContentResult<Content> {
        // Both ends of the window are the same instant: a clock reading of 1000 s sends timeFrom =
        // timeTo = 1000.0.
        val time = timeInfo.now.getSeconds().toDouble()
        val result = apiContent.getHomeScreenLegacy(
            timeFrom = time, timeTo = time,
            posterSize = PosterSize.HIGH.size, streamQuality = streamQuality,
            capabilities = capabilities, format = "m3u8", drmType = "widevine", limit = HOME_SCREEN_PAGE_LIMIT
        )

        // Only successful results are enriched. Nodes are flattened two levels deep, rows first
        // and then each row's items, so 3 rows of 10 items mean 30 mapper calls. A null subItems
        // at either level adds nothing.
        if (result is Success) {
            // The mapping runs on Dispatchers.Default, off the IO thread. The block's value is
            // discarded; only the in-place legacyPlayable assignments matter.
            withContext(Dispatchers.Default) {
                result.data.subItems?.nodes?.flatMap {
                    it.subItems?.nodes ?: emptyList()
                }?.onEach {
                    it.legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(it, true)
                }
            }
        }

        return result
    }

    /**
     * Pages through one category: offset is passed straight through and each page asks for
     * HOME_SCREEN_PAGE_LIMIT items. Only the category's direct children get playables.
     */
    suspend fun getCategoryContentLegacy(categoryId: String, offset: Int): ContentResult<Content> {
        val time = timeInfo.now.getSeconds().toDouble()
        val result = apiContent.getCategoryContentLegacy(
            categoryId = categoryId,
            timeFrom = time, timeTo = time,
            posterSize = PosterSize.HIGH.size, backdropSize = BackdropSize.HIGH.size,
            streamQuality = streamQuality, capabilities = capabilities,
            format = "m3u8", drmType = "widevine", offset = offset, limit = HOME_SCREEN_PAGE_LIMIT
        )

        if (result is Success) {
            withContext(Dispatchers.Default) {
                result.data.subItems?.nodes?.onEach {
                    it.legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(it, true)
                }
            }
        }

        return result
    }

    /**
     * Fetches several categories in one request. Every direct child of each returned category gets
     * a playable; a category with null subItems adds none.
     */
    suspend fun getHomeScreenCategoriesLegacy(categoryIds: List<String>): ContentResult<List<Content>> {
        val time = timeInfo.now.getSeconds().toDouble()
        val result = apiContent.getCategoriesContentLegacy(
            categoryIds = categoryIds,
            timeFrom = time, timeTo = time,
            posterSize = PosterSize.HIGH.size, backdropSize = BackdropSize.HIGH.size,
            streamQuality = streamQuality, capabilities = capabilities,
            format = "m3u8", drmType = "widevine", limit = HOME_SCREEN_PAGE_LIMIT
        )

        if (result is Success) {
            withContext(Dispatchers.Default) {
                result.data.flatMap {
                    it.subItems?.nodes ?: emptyList()
                }.onEach {
                    it.legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(it, true)
                }
            }
        }

        return result
    }

    /**
     * Sends only the ids, backdrop size and page limit, with no time window or capabilities, and
     * attaches no playables.
     */
    suspend fun getHomeScreenCategoriesMoreInfo(categoryIds: List<String>): ContentResult<List<Content>> {
        return apiContent.getCategoriesMoreInfo(categoryIds, BackdropSize.HIGH.size, HOME_SCREEN_PAGE_LIMIT)
    }

    suspend fun getCategoryContentResultWithPlayable(contentId: String, initPageCount: Int): ContentResult<Content> {
        val time = timeInfo.now.getSeconds().toDouble()
        // Builds the same comma-joined list as the capabilities property, just computed locally.
        val capabilities = capabilitiesProvider.get().capabilities.joinToString(",") { it.nameString }
        val result = apiContent.getCategoryContent(contentId,
            timeFrom = time, timeTo = time, posterSize = PosterSize.HIGH.size,
            streamQuality = streamQuality, format = "m3u8",
            capabilities = capabilities, drmType = "widevine", offset = 0,
            limit = initPageCount)

        // The mapper is called without the second argument true that the other methods pass, so
        // its default for that parameter applies here.
        if (result is Success) {
            withContext(Dispatchers.Default) {
                result.data.subItems?.nodes?.onEach {
                    it.legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(it)
                }
            }
        }

        return result
    }

    /**
     * The playable is attached to the detail content itself, not to its children. The overrun flag
     * comes from usesTsOverrun.
     */
    suspend fun getDetail(eventId: String): ContentResult<Content> {
        val result = apiContent.getBasicDetailContent(
            eventContentId = eventId,
            posterSize = PosterSize.HIGH.size,
            backdropSize = BackdropSize.HIGH.size,
            streamQuality = streamQuality,
            format = "m3u8",
            capabilities = capabilities,
            drmType = "widevine",
            overrun = usesTsOverrun
        )

        if (result is Success) {
            result.data.apply {
                legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(this, true)
            }
        }
        return result
    }

    suspend fun getSeason(seasonContentId: String): ContentResult<Content> {
        val result = apiContent.getSeason(
            seasonContentId = seasonContentId,
            posterSize = PosterSize.HIGH.size,
            backdropSize = BackdropSize.HIGH.size,
            streamQuality = streamQuality,
            format = "m3u8",
            capabilities = capabilities,
            drmType = "widevine",
            overrun = usesTsOverrun
        )

        // No dispatcher switch here, so the mapping runs on the caller's coroutine context.
        if (result is Success) {
            result.data.subItems?.nodes?.onEach {
                it.legacyPlayable =
                    legacyPlayableContentMapper.createPlayableLegacy(it, true)
            }
        }

        return result
    }

    /**
     * Returns the API result unchanged; episodes get no legacy playable here.
     */
    suspend fun getEpisodes(eventContentId: String): ContentResult<List<Content>> {
        return apiContent.getEpisodes(
            eventContentId = eventContentId,
            posterSize = PosterSize.HIGH.size,
            backdropSize = BackdropSize.HIGH.size,
            streamQuality = streamQuality,
            format = "m3u8",
            capabilities = capabilities,
            drmType = "widevine",
            overrun = usesTsOverrun
        )
    }

    suspend fun getDetailMoreInfo(contentId: String): ContentResult<Content> {
        return apiContent.getDetailMoreInfoContent(contentId)
    }


    suspend fun getDetailActions(eventContentId: String): ContentResult<Content> {
        return apiContent.getDetailActions(eventContentId)
    }

    suspend fun doAction(contentId: String, action: String): ContentResult<ContentDoAction> {
        val result = apiContent.doAction(contentId, action)

        // A null invalidated list triggers nothing because of the == true checks. Both branches
        // can fire: invalidated = ["pvr1", contentId] rebuilds PVR and also posts the home-screen
        // invalidation. The PVR rebuild is launched and not awaited, so this returns before it
        // finishes.
        if (result is Success) {
            // check if this action invalidates any pvr
            if (result.data.invalidated?.any { it.startsWith("pvr") } == true) {
                // invalidate pvr cache
                invalidatePvr()
            }
            // check if this action invalidates home screen
            if (result.data.invalidated?.any { it == contentId } == true) {
                invalidateHomeScreen()
            }
        }
        return result
    }

    /**
     * This variant adds a backdrop size and attaches no playables.
     */
    suspend fun search(searchQuery: String): ContentResult<SearchContent> {
        val time = timeInfo.now.getSeconds().toDouble()

        return apiContent.search(
            timeFrom = time, timeTo = time,
            posterSize = PosterSize.HIGH.size, backdropSize = BackdropSize.HIGH.size,
            streamQuality = streamQuality, format = "m3u8",
            capabilities = capabilities, drmType = "widevine", offset = 0,
            limit = SEARCH_SCREEN_PAGE_LIMIT, searchQuery = searchQuery
        )
    }

    /**
     * suggestionId and searchId default to null and are passed through as they are. On success,
     * every item in every returned category gets a playable.
     */
    suspend fun searchLegacy(searchQuery: String, suggestionId: String? = null,
                             searchId: String? = null): ContentResult<SearchContent> {
        val time = timeInfo.now.getSeconds().toDouble()

        val result = apiContent.searchLegacy(
            timeFrom = time, timeTo = time,
            posterSize = PosterSize.HIGH.size, streamQuality = streamQuality,
            format = "m3u8", capabilities = capabilities, drmType = "widevine", offset = 0,
            limit = SEARCH_SCREEN_PAGE_LIMIT, searchQuery = searchQuery, suggestionId = suggestionId, searchId = searchId
        )

        if (result is Success) {
            withContext(Dispatchers.Default) {
                result.data.categories?.flatMap {
                    it.subItems?.nodes ?: emptyList()
                }?.onEach {
                    it.legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(it, true)
                }
            }
        }

        return result
    }

    suspend fun suggestions(searchQuery: String): ContentResult<SearchSuggestions> {
        return apiContent.searchSuggestions(searchQuery)
    }

    /**
     * Loads the first page (offset 0, 30 items) of a search category and attaches playables to its
     * direct children.
     */
    suspend fun getSearchInitCategory(categoryContentId: String): ContentResult<Content> {
        val time = timeInfo.now.getSeconds().toDouble()
        val result = apiContent.getSearchInitCategoryContent(categoryId = categoryContentId,
            timeFrom = time, timeTo = time, posterSize = PosterSize.HIGH.size,
            streamQuality = streamQuality, format = "m3u8",
            capabilities = capabilities, drmType = "widevine", offset = 0, limit = SEARCH_SCREEN_PAGE_LIMIT)

        if (result is Success) {
            withContext(Dispatchers.Default) {
                result.data.subItems?.nodes?.onEach {
                    it.legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(it, true)
                }
            }
        }

        return result
    }

    suspend fun getChannelListCategories(): ContentResult<Content> {
        return apiContent.getChannelListCategories()
    }

    fun createLegacyLivePlayable(content: Content): Playable
        = legacyPlayableContentMapper.createLegacyLivePlayable(content)

    fun getLegacyId(id: String?) = legacyPlayableContentMapper.getLegacyId(id)
    fun getLegacyEventId(item: Content) = legacyPlayableContentMapper.getLegacyEventId(item)

    /**
     * With the override flag set on recording content, a copy is made whose first two positional
     * copy arguments are the obsolete event's id and type. Both are null if recordingMeta or
     * obsolete_event is missing. Otherwise the content is used as is.
     */
    fun createPlayable(
        content: Content,
        overridePvrSeriesWithEpgSeries: Boolean = false,
        startPositionMs: Long? = null
    ): Playable? {
        val updatedContent = if (overridePvrSeriesWithEpgSeries && content.isRecordingType) {
            val obsoleteEvent = content.recordingMeta?.obsolete_event
            content.copy(obsoleteEvent?.id, obsoleteEvent?.type)
        } else content

        // Returns null when the mapper does; startPositionMs overrides the mapper's value only
        // when it is non-null.
        return legacyPlayableContentMapper.createPlayableLegacy(updatedContent)
            ?.apply { if (startPositionMs != null) this.startPositionMs = startPositionMs }
    }

    private fun invalidateHomeScreen() {
        invalidationService.homeScreenInvalidation.post()
    }

    /**
     * The rebuild stream must emit exactly one item for singleOrError to succeed. Any failure,
     * including zero or several items, is swallowed, but CancellationException is rethrown so that
     * coroutine cancellation still propagates.
     */
    private fun invalidatePvr() = contentScope.launch {
        runCatching {
            eventRepository.deleteAndRebuildCache().singleOrError().await()
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
        }
    }

    /**
     * Read from the provider on every access, so the latest capabilities are used; names "a" and
     * "b" give "a,b".
     */
    private val capabilities get() = capabilitiesProvider.get().capabilities.joinToString(
        separator = ","
    ) { it.nameString }
}

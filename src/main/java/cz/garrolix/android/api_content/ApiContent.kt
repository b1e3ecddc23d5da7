/*
 * Wraps a set of GraphQL catalog queries and one mutation behind suspend methods that return
 * ContentResult values. Each method copies its arguments into an Apollo operation object. It then
 * hands that object to the inherited execute, together with a lambda that picks one field out of
 * the response's data and the response class that the lambda reads. The class keeps no state of
 * its own: the executor, URL, session and parser given to the constructor go straight to
 * ApiContentCore. No method depends on another having been called first, so callers may use them
 * in any order.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Optional
import cz.garrolix.android.api_content.executor.ApiExecutor
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentDoAction
import cz.garrolix.android.entities.content.SearchContent
import cz.garrolix.android.entities.content.SearchSuggestions
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.androidapi.request.ApiSession
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Singleton scope with an injected constructor gives one shared instance per injection component,
 * and the apiUrl string is whichever String is bound under the name apiUrl.
 */
@Singleton
class ApiContent @Inject constructor(
    apiExecutor: ApiExecutor,
    @Named("apiUrl") apiUrl: String,
    session: ApiSession,
    parser: MoshiParser
) : ApiContentCore(apiExecutor, apiUrl, session, parser) {

    /**
     * Loads the home screen catalog as a single content node read from data.content. This
     * signature takes capabilities before format, while getCategoryContent takes format before
     * capabilities, so callers passing arguments by position must follow each signature
     * separately.
     */
    suspend fun getHomeScreen(
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        streamQuality: Int,
        capabilities: String,
        format: String,
        drmType: String,
        limit: Int
    ): ContentResult<Content> {
        // limit is a non-null Int, so presentIfNotNull always yields a present Optional and the
        // variable is always sent: a limit of 20 goes out as 20 and is never left out.
        val query = HomeScreenCatalogQuery(
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            limit = Optional.presentIfNotNull(limit)
        )

        // The safe calls give null instead of throwing when data or content is missing; what a
        // null extraction turns into is left to execute.
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Takes the same arguments and reads the same data.content field as getHomeScreen, but sends
     * the legacy more-info operation, so callers get the same Content type from either.
     */
    suspend fun getHomeScreenLegacy(
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        streamQuality: Int,
        capabilities: String,
        format: String,
        drmType: String,
        limit: Int
    ): ContentResult<Content> {
        val query = HomeScreenCatalogMoreInfoLegacyQuery(
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            limit = Optional.presentIfNotNull(limit),
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Loads one category by id; because neither offset nor limit is nullable, both are always sent
     * as present values.
     */
    suspend fun getCategoryContent(
        categoryId: String,
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        streamQuality: Int,
        format: String,
        capabilities: String,
        drmType: String,
        offset: Int,
        limit: Int
    ): ContentResult<Content> {
        val query = HomeScreenCategoryQuery(
            categoryId = categoryId,
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            offset = Optional.presentIfNotNull(offset),
            limit = Optional.presentIfNotNull(limit)
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Legacy form of getCategoryContent that also sends backdropSize. Here capabilities comes
     * before format, the reverse of getCategoryContent, which matters to callers passing arguments
     * by position.
     */
    suspend fun getCategoryContentLegacy(
        categoryId: String,
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        backdropSize: Int,
        streamQuality: Int,
        capabilities: String,
        format: String,
        drmType: String,
        offset: Int,
        limit: Int
    ): ContentResult<Content> {
        val query = HomeScreenCategoryMoreInfoLegacyQuery(
            categoryId = categoryId,
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            backdropSize = backdropSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            offset = Optional.presentIfNotNull(offset),
            limit = Optional.presentIfNotNull(limit)
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Fetches several categories in one request and returns a list read from data.contentList
     * rather than data.content; unlike the single-category calls it sends no offset, only limit.
     */
    suspend fun getCategoriesContentLegacy(
        categoryIds: List<String>,
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        backdropSize: Int,
        streamQuality: Int,
        capabilities: String,
        format: String,
        drmType: String,
        limit: Int
    ): ContentResult<List<Content>> {
        val query = HomeScreenCategoriesMoreInfoLegacyQuery(
            categoryIds = categoryIds,
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            backdropSize = backdropSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            limit = Optional.presentIfNotNull(limit)
        )
        return execute(query, { it.data?.contentList }, ContentDataResponse::class.java)
    }

    /**
     * The smallest category request: only the ids, backdrop size and limit are sent, with no time
     * window or stream settings.
     */
    suspend fun getCategoriesMoreInfo(
        categoryIds: List<String>,
        backdropSize: Int,
        limit: Int
    ): ContentResult<List<Content>> {
        // An empty categoryIds list is passed through as is; nothing here checks it before the
        // request.
        val query = HomeScreenCategoriesMoreInfoQuery(
            categoryIds = categoryIds,
            backdropSize = backdropSize,
            limit = Optional.presentIfNotNull(limit)
        )
        return execute(query, { it.data?.contentList }, ContentDataResponse::class.java)
    }

    /**
     * overrun is a required Boolean and is sent as given, with no Optional wrapping, unlike limit
     * and offset elsewhere.
     */
    suspend fun getBasicDetailContent(
        eventContentId: String,
        posterSize: Int,
        backdropSize: Int,
        streamQuality: Int,
        format: String,
        capabilities: String,
        drmType: String,
        overrun: Boolean
    ): ContentResult<Content> {
        val query = DetailItemBasicQuery(
            id = eventContentId,
            posterSize = posterSize,
            backdropSize = backdropSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            overrun = overrun
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Only the content id is sent; which extra fields come back is fixed by the
     * DetailItemMoreInfoQuery operation itself.
     */
    suspend fun getDetailMoreInfoContent(eventContentId: String): ContentResult<Content> {
        val query = DetailItemMoreInfoQuery(
            id = eventContentId
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Same shape as getDetailMoreInfoContent but runs the actions query, still reading the result
     * from data.content.
     */
    suspend fun getDetailActions(eventContentId: String): ContentResult<Content> {
        val query = DetailItemActionsQuery(
            id = eventContentId
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Loads a season by id with the same image and stream settings as getBasicDetailContent,
     * reading data.content.
     */
    suspend fun getSeason(
        seasonContentId: String,
        posterSize: Int,
        backdropSize: Int,
        streamQuality: Int,
        format: String,
        capabilities: String,
        drmType: String,
        overrun: Boolean
    ): ContentResult<Content> {
        val query = SeasonItemQuery(
            id = seasonContentId,
            posterSize = posterSize,
            backdropSize = backdropSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            overrun = overrun
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Returns a list, but the episodes are not at the top of the response: the lambda walks
     * content, then subItems, then nodes. A missing link anywhere in that chain gives null, not an
     * empty list.
     */
    suspend fun getEpisodes(
        eventContentId: String,
        posterSize: Int,
        backdropSize: Int,
        streamQuality: Int,
        format: String,
        capabilities: String,
        drmType: String,
        overrun: Boolean
    ): ContentResult<List<Content>> {
        val query = EpisodeItemsQuery(
            id = eventContentId,
            posterSize = posterSize,
            backdropSize = backdropSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            overrun = overrun
        )
        return execute(query, { it.data?.content?.subItems?.nodes }, ContentDataResponse::class.java)
    }

    /**
     * Sends only the raw text and reads data.searchSuggestions; no paging or time window applies.
     */
    suspend fun searchSuggestions(searchQuery: String): ContentResult<SearchSuggestions> {
        val query = SearchSuggestionQuery(
            text = searchQuery
        )
        return execute(query, { it.data?.searchSuggestions }, ContentDataResponse::class.java)
    }

    /**
     * Full search with a backdrop size; both offset and limit are always present because their
     * parameters are non-null.
     */
    suspend fun search(
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        backdropSize: Int,
        streamQuality: Int,
        format: String,
        capabilities: String,
        drmType: String,
        offset: Int,
        limit: Int,
        searchQuery: String
    ): ContentResult<SearchContent> {
        val query = SearchContentQuery(
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            backdropSize = backdropSize,
            quality = streamQuality,
            capabilities = capabilities,
            format = format,
            drmType = drmType,
            offset = Optional.presentIfNotNull(offset),
            limit = Optional.presentIfNotNull(limit),
            text = searchQuery
        )
        // Both search variants read data.searchContent, so they return the same SearchContent
        // type.
        return execute(query, { it.data?.searchContent }, ContentDataResponse::class.java)
    }

    /**
     * Legacy search without backdropSize but with two extra optional ids that default to null.
     */
    suspend fun searchLegacy(
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        streamQuality: Int,
        format: String,
        capabilities: String,
        drmType: String,
        offset: Int,
        limit: Int,
        searchQuery: String,
        suggestionId: String? = null,
        searchId: String? = null
    ): ContentResult<SearchContent> {
        // presentIfNotNull turns a null suggestionId or searchId into an absent Optional, so that
        // variable is left out of the request entirely. A non-null id is sent as given, so a call
        // that omits both sends neither.
        val query = SearchContentLegacyQuery(
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            quality = streamQuality,
            capabilities = capabilities,
            format = format,
            drmType = drmType,
            offset = Optional.presentIfNotNull(offset),
            limit = Optional.presentIfNotNull(limit),
            text = searchQuery,
            suggestionId = Optional.presentIfNotNull(suggestionId),
            searchId = Optional.presentIfNotNull(searchId)
        )
        return execute(query, { it.data?.searchContent }, ContentDataResponse::class.java)
    }

    /**
     * Searches within an initial category, paged by offset and limit like getCategoryContent.
     */
    suspend fun getSearchInitCategoryContent(
        categoryId: String,
        timeFrom: Double,
        timeTo: Double,
        posterSize: Int,
        streamQuality: Int,
        format: String,
        capabilities: String,
        drmType: String,
        offset: Int,
        limit: Int
    ): ContentResult<Content> {
        // The categoryId argument is sent as the operation's categoryType variable.
        val query = SearchInitCategoryQuery(
            categoryType = categoryId,
            timeFrom = timeFrom,
            timeTo = timeTo,
            posterSize = posterSize,
            quality = streamQuality,
            format = format,
            capabilities = capabilities,
            drmType = drmType,
            offset = Optional.presentIfNotNull(offset),
            limit = Optional.presentIfNotNull(limit)
        )
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * Takes no arguments because the channel categories query has no variables.
     */
    suspend fun getChannelListCategories(): ContentResult<Content> {
        val query = ChannelCategoriesQuery()
        return execute(query, { it.data?.content }, ContentDataResponse::class.java)
    }

    /**
     * The only mutation in this class; it returns a ContentDoAction instead of content.
     */
    suspend fun doAction(
        eventId: String,
        action: String
    ): ContentResult<ContentDoAction> {
        // The parameter is named eventId but is sent as the mutation's contentID variable.
        val query = ActionMutation(
            contentID = eventId,
            action = action
        )
        // This is the one call that passes ContentActionDataResponse instead of
        // ContentDataResponse, and it reads data.doAction.
        return execute(query, { it.data?.doAction }, ContentActionDataResponse::class.java)
    }
}

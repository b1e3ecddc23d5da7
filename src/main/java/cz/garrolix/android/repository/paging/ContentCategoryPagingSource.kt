/*
 * Pages a category's child content, keyed by item offset. When `firstLoad` is set and the key is
 * null, `load` answers from `category.subItems` without a network call. Otherwise it requests
 * `getCategoryContent` at the offset given by the key. Both paths go through
 * `processDataGetLoadResult`, which turns the nodes into a page or an error and attaches a legacy
 * playable to each item via the mapper. The next key is the current offset plus the number of
 * nodes returned.
 */
package cz.garrolix.android.repository.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cz.garrolix.android.api_content.ApiContent
import cz.garrolix.android.api_content.ContentResult
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentList
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.PosterSize

import java.util.concurrent.CancellationException

import timber.log.Timber

class ContentCategoryPagingSource(
    private val apiContent: ApiContent,
    private val category: Content,
    private val timeFrom: Double,
    private val timeTo: Double,
    private val streamQuality: Int,
    private val capability: Capabilities,
    private val format: String,
    private val drmType: String,
    private val pageCount: Int = DEFAULT_PAGE_COUNT,
    private val legacyPlayableContentMapper: LegacyPlayableContentMapper,
    private val firstLoad: Boolean,
    private val initPageCount: Int
) : PagingSource<Long, Content>() {

    companion object {
        /**
         * Serves as the pager's page size and as the default `limit` for every request except a
         * non-first source's initial load.
         */
        const val DEFAULT_PAGE_COUNT = 5
    }

    /**
     * With a null refresh key, a refreshed source restarts at offset 0 instead of near the user's
     * current position.
     */
    override fun getRefreshKey(state: PagingState<Long, Content>): Long? {
        return null
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Content> {

        return try {
            // In the cached branch, whether paging continues depends only on the `pageInfo` stored
            // in `category.subItems`.
            if (firstLoad && params.key == null) {
                Timber.d("CategoryPagingSource: Cached.")
                processDataGetLoadResult(
                    params = params,
                    categoryData = category.subItems,
                    isSuccessfulResponse = true,
                    response = null
                )
            } else {

                Timber.d("CategoryPagingSource: Paginate next items. ${category.id}")

                // A missing ID produces an error result rather than a thrown exception.
                val id = category.id ?: return LoadResult.Error(Throwable("Category ID is null."))
                val drmType = drmType
                val timeFrom = timeFrom
                val timeTo = timeTo
                val size = PosterSize.HIGH.size
                val streamQuality = streamQuality
                // Capability names are joined with commas: two capabilities give one string with a
                // single comma between their names.
                val supportedFeatures = capability.capabilities.joinToString(",") { it.nameString }
                val format = format

                // The key counts items, not pages; a null key means offset 0.
                val offset = params.key?.toInt() ?: 0

                // A later source's initial load (key null, `firstLoad` false) asks for
                // `initPageCount` items; every keyed load asks for `pageCount`, 5 by default.
                val limit: Int = if (!firstLoad && params.key == null) {
                    initPageCount
                } else {
                    pageCount
                }

                val response = apiContent.getCategoryContent(
                    categoryId = id,
                    timeFrom = timeFrom,
                    timeTo = timeTo,
                    posterSize = size,
                    streamQuality = streamQuality,
                    format = format,
                    capabilities = supportedFeatures,
                    drmType = drmType,
                    offset = offset,
                    limit = limit
                )

                // Any non-success result leaves `responseContent` null, which ends in an error
                // page.
                val isSuccessfulResponse = response is ContentResult.Success<Content>
                val responseContent = (response as? ContentResult.Success<Content>)?.data

                Timber.d("CategoryPagingSource: Paginated.")

                processDataGetLoadResult(
                    params = params,
                    categoryData = responseContent?.subItems,
                    isSuccessfulResponse = isSuccessfulResponse,
                    response = response
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of being
            // reported as a load error.
            throw e
        } catch (e: Throwable) {
            Timber.d("CategoryPagingSource: Error.")
            Timber.e(e)
            // Every other failure, including exceptions from the API call, becomes a
            // `LoadResult.Error` carrying the original throwable.
            LoadResult.Error(e)
        }
    }

    private fun processDataGetLoadResult(
        params: LoadParams<Long>,
        categoryData: ContentList?,
        isSuccessfulResponse: Boolean,
        response: ContentResult<Content>?,
    ): LoadResult<Long, Content> {
        Timber.d("CategoryPagingSource:${category.id}, offset ${params.key}.")

        val nodes = categoryData?.nodes ?: emptyList<Content>()

        // A successful response with no nodes also yields an error, not an empty page.
        return if (isSuccessfulResponse && nodes.isNotEmpty()) {
            Timber.d("CategoryPagingSource: Success.")

            // Example: key 10 with 5 nodes and `hasNextPage` true gives nextKey 15; with a null
            // key, 5 nodes give 5.
            val nextKey = if (categoryData?.pageInfo?.hasNextPage == true) {
                (params.key ?: 0L) + nodes.size
            } else {
                null
            }

            LoadResult.Page(
                data = addLegacyPlayable(nodes),
                prevKey = params.key,
                nextKey = nextKey
            )
        } else {
            // The message is null when the response is a success with no nodes or when there was
            // no response (cached branch).
            val errorMessage = (response as? ContentResult.Error)?.errorData?.errorMessage

            Timber.d("CategoryPagingSource: ${errorMessage}")
            LoadResult.Error(Throwable(errorMessage))
        }
    }

    /**
     * Mutates the given items in place and returns the same list instance.
     */
    private fun addLegacyPlayable(nodes: List<Content>): List<Content> {
        nodes.forEach { content ->
            content.legacyPlayable = legacyPlayableContentMapper.createPlayableLegacy(
                content = content
            )
        }

        return nodes
    }
}

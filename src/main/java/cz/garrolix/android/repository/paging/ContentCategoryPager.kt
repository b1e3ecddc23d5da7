/*
 * Builds a Paging 3 `Pager` over one category's content and creates a new
 * `ContentCategoryPagingSource` each time the pager's factory lambda runs, for example on first
 * collection and after invalidation. The `firstLoad` flag is shared by all sources that one
 * instance creates. Only the first source receives true, so it serves the category's already-held
 * sub-items without a request. Every later source fetches from the API and asks for
 * `initPageCount` items on its first page.
 */
package cz.garrolix.android.repository.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig

import cz.garrolix.android.api_content.ApiContent
import cz.garrolix.android.common.extensions.getSeconds
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper
import cz.garrolix.androidapi.model.Capabilities

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import javax.inject.Named
import javax.inject.Provider

class ContentCategoryPager @AssistedInject constructor(
    @Assisted("category") private val category: Content,
    @Assisted("initPageCount") private val initPageCount: Int,
    private val apiContent: ApiContent,
    private val timeInfo: TimeInfo,
    @Named("streamQuality") private val streamQuality: Int,
    @Named("capabilities") private val capabilitiesProvider: Provider<Capabilities>,
    private val legacyPlayableContentMapper: LegacyPlayableContentMapper
) {
    /**
     * Starts true and is set false once the first paging source has been built, so it is true for
     * at most one source per instance.
     */
    private var firstLoad: Boolean = true

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("category") category: Content,
            @Assisted("initPageCount") initPageCount: Int
        ): ContentCategoryPager
    }

    fun getPager(): Pager<Long, Content> {

        return Pager(
            PagingConfig(
                pageSize = ContentCategoryPagingSource.DEFAULT_PAGE_COUNT,
                enablePlaceholders = false
            )
        ) {

            // Both ends of the time window get the same current time in seconds, fixed when each
            // source is created rather than per page.
            val now = timeInfo.now.getSeconds().toDouble()
            // The local copy keeps the value from before the flag is cleared, so this source sees
            // true while every later one sees false.
            val firstLoad = firstLoad
            if(firstLoad) {
                this.firstLoad = false
            }
            // The provider is read once per source, so a source built after invalidation gets the
            // capabilities current at that moment.
            val capabilities = capabilitiesProvider.get()

            ContentCategoryPagingSource(
                apiContent = apiContent,
                category = category,
                timeFrom = now,
                timeTo = now,
                streamQuality = streamQuality,
                capability = capabilities,
                format = "m3u8",
                drmType = "widevine",
                legacyPlayableContentMapper = legacyPlayableContentMapper,
                firstLoad = firstLoad,
                initPageCount = initPageCount
            )
        }
    }
}

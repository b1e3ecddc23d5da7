/*
 * Wraps the VOD calls of Api behind BaseRepository. Each method builds a remote Single or
 * Completable and passes it to BaseRepository, either uncached or cached under a string key built
 * from a prefix constant plus database name and ids, some with a TTL. Favorite changes run
 * clearCache only after the server call completes, dropping every key family this class writes.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.vod.VodCategory
import cz.garrolix.android.entities.vod.VodCategoryGroup
import cz.garrolix.android.entities.vod.VodCategoryWithEntries
import cz.garrolix.android.entities.vod.VodDatabase
import cz.garrolix.android.entities.vod.VodEntry
import cz.garrolix.android.entities.vod.VodEntryFull
import cz.garrolix.android.entities.vod.VodEvent
import cz.garrolix.android.entities.vod.VodEventStream
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.VodCategoryFilter

import dagger.Reusable

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

@Reusable
class VodRepository @Inject constructor(
        private val baseRepository: BaseRepository,
        private val api: Api,
        @param:Named("capabilities") private val capabilitiesProvider: Provider<Capabilities>,
        @param:Named("streamQuality") private val streamQuality: Provider<Int?>,
        @param:Named("isChromecastActive") private val isChromecastActiveProvider: Provider<Boolean>
) : Repository {

    /**
     * Cached with no TTL argument, keyed per database, e.g. "vod-category-groups:" followed by the
     * dbName.
     */
    fun getCategoryGroups(database: VodDatabase): Single<List<VodCategoryGroup>> {
        return baseRepository.cachedSingle(
                KEY_PREFIX_CATEGORY_GROUPS + ":" + database.dbName,
                api.getVodCategoryGroups(database.dbName)
        )
    }

    /**
     * Fetched fresh on every call; a null group passes a null id, so the API decides what an
     * ungrouped request returns.
     */
    fun getCategories(database: VodDatabase, group: VodCategoryGroup? = null): Single<List<VodCategory>> {
        return baseRepository.uncachedSingle(api.getAllVodCategories(database, group?.id))
    }

    /**
     * String concatenation turns a null group into the text "null", so the ungrouped result is
     * cached under "vod-categories:<dbName>:null" apart from any real group id.
     */
    fun getCategoriesWithEntries(database: VodDatabase, group: VodCategoryGroup? = null): Single<List<VodCategoryWithEntries>> {
        return baseRepository.cachedSingle(
                KEY_PREFIX_CATEGORIES + ":" + database.dbName + ":" + group?.id,
                api.getAllVodCategoriesWithEntries(database, group?.id)
        )
    }

    fun getCategoryEntries(vararg category: VodCategory): Single<List<VodEntry>> {
        // Returning early is required because the key below reads category[0], which would throw
        // on an empty array.
        if (category.isEmpty()) {
            return Single.just(listOf())
        }
        // Ids joined in argument order, e.g. categories 3 and 7 give "3,7", so the same set passed
        // in another order is cached separately.
        val s = category.joinToString(separator = ",", transform = {it.id} )
        return baseRepository.cachedSingle(
                KEY_PREFIX_CATEGORY_ENTRIES + ":" + category[0].database.dbName + ":" + s,
                api.getVodEntries(null, *category),
                TTL_CATEGORY_ENTRIES
        )
    }

    /**
     * The key holds only the entry id, not its database.
     */
    fun getEntryFull(vodEntry: VodEntry): Single<VodEntryFull> {
        return baseRepository.cachedSingle(
                KEY_PREFIX_ENTRY + ":" + vodEntry.id,
                api.getVodEntry(vodEntry.id, vodEntry.database, null),
                TTL_ENTRY
        )
    }

    fun getSeriesFromEpisode(episodeEntry: VodEntry): Single<VodEntryFull> {
        // An episode without a parent fails the Single at once instead of calling the API.
        val parent = episodeEntry.parent ?: return Single.error(IllegalArgumentException("Cannot retrieve series from episode"))
        // Uses the parent id in the same "vod-entry:" form as getEntryFull, so parent 42 and
        // getEntryFull of entry 42 share one cache slot.
        return baseRepository.cachedSingle(
                "$KEY_PREFIX_ENTRY:${episodeEntry.parent}",
                api.getVodEntry(parent, episodeEntry.database, null),
                TTL_ENTRY
        )
    }

    fun getVodSeries(entry: VodEntry): Single<List<VodCategoryWithEntries>> {
        return baseRepository.cachedSingle(
                "$KEY_PREFIX_ENTRY_SERIES:${entry.database.dbName}:${entry.id}",
                api.getVodSeries(entry),
                TTL_ENTRY_SERIES
        )
    }

    /**
     * The three providers are read when this method is called, not at subscription, so a Single
     * built earlier keeps the capabilities, quality and Chromecast state of that moment.
     */
    fun getEventStream(vodEvent: VodEvent): Single<VodEventStream> {
        return baseRepository.uncachedSingle(api.getVodEventStream(vodEvent, "m3u8", true, capabilitiesProvider.get().capabilities, streamQuality.get(), isChromecastActiveProvider.get()))
    }

    fun search(query: String): Single<List<VodEntry>> {
        return baseRepository.uncachedSingle(api.searchVod(query))
    }

    fun search(filter: VodCategoryFilter): Single<List<VodEntry>> {
        return baseRepository.uncachedSingle(api.getVodEntries(filter))
    }

    fun addToFavorites(entryId: Long): Completable {
        // andThen runs clearCache only if the server call completes; an error skips it, leaving
        // cached lists as they were.
        return baseRepository.uncachedCompletable(api.addFavoriteEntry(entryId)).andThen(Completable.fromCallable { clearCache() })
    }

    fun removeFromFavorites(entryId: Long): Completable {
        return baseRepository.uncachedCompletable(api.removeFavoriteEntry(entryId)).andThen(Completable.fromCallable { clearCache() })
    }

    /**
     * Always asks the VOD database and bypasses the cache.
     */
    fun getVodEntryChromecast(entryId: Long): Single<VodEntryFull> {
        return baseRepository.uncachedSingle(api.getVodEntry(entryId, VodDatabase.VOD, null))
    }

    override fun clearCache() {
        // Each pattern is a key prefix used above plus an asterisk, so this covers the key
        // families the methods build.
        baseRepository.clearKeys(KEY_CATEGORIES_DEPRECATED, "$KEY_PREFIX_CATEGORIES*", "$KEY_PREFIX_ENTRY*", "$KEY_PREFIX_CATEGORY_ENTRIES*", "$KEY_PREFIX_ENTRY_SERIES*", "$KEY_PREFIX_CATEGORY_GROUPS*")
    }

    /**
     * A Kotlin call with only a database resolves to this overload rather than the
     * default-argument one, which then receives an explicit null.
     */
    fun getCategories(database: VodDatabase): Single<List<VodCategory>> {
        return getCategories(database, null)
    }

    fun getCategoriesWithEntries(database: VodDatabase): Single<List<VodCategoryWithEntries>> {
        return getCategoriesWithEntries(database, null)
    }
}

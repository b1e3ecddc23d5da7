/*
 * Builds the home-screen data as RxJava Singles from the Api: continue-watching events, favourite
 * channels, recommendation rows and launcher top shows. BaseRepository wraps each one either under
 * a cache key or uncached. Every public value is a custom getter, so each read builds a new Single
 * and calls the Api method again. Recommendations pass three gates in order: an injected flag, the
 * user's home-screen setting, and whether HOMESCREEN_CATEGORY is in the category list. Cached
 * entries are reset through clearKeys with the key constants.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.homescreen.CategoryList
import cz.garrolix.android.entities.homescreen.recommendations.RecommendationInfo
import cz.garrolix.android.entities.homescreen.recommendations.RecommendationItem
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named

/**
 * Three named flags are injected: isRecommendationsDisabled short-circuits recommendations,
 * disableTopShows is forwarded to the recommendation request, and usesTsOverrun goes to the
 * continue-watching request.
 */
@Reusable
class HomeScreenRepository @Inject constructor(
        private val baseRepository: BaseRepository,
        private val channelsRepository: ChannelRepository,
        private val userRepository: UserRepository,
        private val api: Api,
        @param:Named("disableRecommendations") private val isRecommendationsDisabled: Boolean,
        @param:Named("disableTopShows") private val disableTopShows: Boolean,
        @param:Named("usesTsOverrun") private val usesTsOverrun: Boolean
) : Repository {

    val continueWatchingEvents: Single<List<Program>>
        get() = baseRepository.uncachedSingle(api.getContinueWatchingEvents(true, usesTsOverrun))

    /**
     * Zips the full channel list with the cached content-home response and keeps the channels
     * whose id appears in that response. For example, channels [a, b, c] and response ids [c, a]
     * give [a, c].
     */
    val favoriteChannels: Single<List<Channel>>
        get() = Single.zip(channelsRepository.getChannels(),
                baseRepository.cachedSingle(KEY_FAVORITE_CHANNELS, api.getContentHome(null, false)),
                BiFunction { channels, response ->
                    val favoriteChannelIds = response.channels.map { it.id }
                    // filter keeps the order of the channel list, not the order of the response.
                    channels.filter { favoriteChannelIds.contains(it.id) }
                })

    /**
     * Neither clearCache nor clearRecommendations removes this key, so the category list stays
     * cached after both.
     */
    private val categoryList: Single<CategoryList>
        get() = baseRepository.cachedSingle(KEY_CATEGORY_LIST, api.categoryList)

    val recommendations: Single<List<RecommendationInfo>>
        get() {
            if (isRecommendationsDisabled) {
                return Single.just(emptyList())
            }
            return userRepository
                    .getUserInfo()
                    .flatMap { info ->
                        if (!info!!.isHomeScreenEnabled) {
                            Single.just(emptyList<RecommendationInfo>())
                        } else {
                            // Any category list without HOMESCREEN_CATEGORY yields an empty list
                            // instead of a request.
                            categoryList.flatMap { categoryList ->
                                if (categoryList.categories.any { category -> category.id == HOMESCREEN_CATEGORY }) {
                                    rawRecommendationsRequest
                                } else {
                                    Single.just(emptyList<RecommendationInfo>())
                                }
                            }
                        }
                    }
        }

    /**
     * Flattens one response into a list with its own info first, then its subcategories. One info
     * with three subcategories gives four entries.
     */
    internal val rawRecommendationsRequest: Single<List<RecommendationInfo>>
        get() = baseRepository.cachedSingle(
                KEY_RECOMMENDATIONS,
                api.getRecommendation(
                        HOMESCREEN_CATEGORY,
                        true,
                        true,
                        null,
                        null,
                        1,
                        disableTopShows
                ).map { recommendation -> listOf(recommendation.info) + recommendation.subcategories })

    /**
     * Clears only the recommendation entry, so favourite channels and the category list stay
     * cached.
     */
    fun clearRecommendations() {
        baseRepository.clearKeys(KEY_RECOMMENDATIONS)
    }

    val topShowsForLauncher: Single<List<RecommendationItem>>
        get() = baseRepository.uncachedSingle(api.topShows.map { recommendation -> recommendation!!.items.toList() })

    /**
     * Only the first event of the item is used. An item with no events returns null. Timing and
     * availability come from the event, while title, description and artwork come from the item.
     */
    fun convertRecommendationToProgram(item: RecommendationItem): Program? {
        val event = item.events.firstOrNull()
        return event?.run {
            IpProgram(
                    event.eventId,
                    event.channelId,
                    item.title,
                    event.startTime,
                    event.endTime,
                    event.availableTo,
                    event.duration,
                    event.availability,
                    item.description,
                    poster = item.poster,
                    backdrop = item.backdrop,
                    score = item.score,
                    genres = item.genres)
        }
    }

    override fun clearCache() {
        baseRepository.clearKeys(KEY_FAVORITE_CHANNELS, KEY_RECOMMENDATIONS)
    }
}

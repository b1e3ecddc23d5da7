package cz.garrolix.android.repository

/**
 * Page sizes differ per screen: 10 items for home rows, 30 for search results.
 */
private const val HOME_SCREEN_PAGE_LIMIT = 10

private const val SEARCH_SCREEN_PAGE_LIMIT = 30

/**
 * These ids are public, so other code can match content rows against them.
 */
const val CONTINUE_WATCHING_ID = "continueWatching"

const val RECOMMENDED_CONTENT_ID = "recommendedContent"

const val BOOKMARK_CONTENT_ID = "bookmarkContent"

const val CHANNELS_CATEGORY_CONTENT_ID = "searchCatalog:channels"

const val FAVORITE_CHANNELS_ID = "favoriteChannels"

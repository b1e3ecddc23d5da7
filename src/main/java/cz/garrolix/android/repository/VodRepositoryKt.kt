/*
 * Holds the cache key prefixes and lifetimes VodRepository uses; each prefix starts the keys it
 * builds and, with an asterisk added, the patterns clearCache removes.
 */
@file:JvmName("VodRepositoryKt")

package cz.garrolix.android.repository

import org.joda.time.Duration

internal const val KEY_CATEGORIES_DEPRECATED = "vod-categories-deprecated"

internal const val KEY_PREFIX_CATEGORIES = "vod-categories"

internal const val KEY_PREFIX_CATEGORY_GROUPS = "vod-category-groups"

internal const val KEY_PREFIX_CATEGORY_ENTRIES = "vod-category"

internal const val KEY_PREFIX_ENTRY = "vod-entry"

internal const val KEY_PREFIX_ENTRY_SERIES = "vod-entry-series"

/**
 * Entry and series data stay cached five minutes, category entry lists only two.
 */
internal val TTL_ENTRY = Duration.standardMinutes(5)

internal val TTL_CATEGORY_ENTRIES = Duration.standardMinutes(2)

internal val TTL_ENTRY_SERIES = Duration.standardMinutes(5)

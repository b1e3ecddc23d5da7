/*
 * Cache keys and the home-screen recommendation category id used by HomeScreenRepository.
 */
package cz.garrolix.android.repository

internal const val KEY_RECOMMENDATIONS = "recommendations"

internal const val KEY_FAVORITE_CHANNELS = "favorite-channels"

internal const val KEY_CATEGORY_LIST = "recommendations-category-list"

internal const val HOMESCREEN_CATEGORY = "box-homescreen"

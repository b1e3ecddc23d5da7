/*
 * Turns on Google services only for build flavors in a fixed list, and gives the API base URL,
 * preferring a build-time override.
 */
package cz.garrolix.android.constants

import cz.garrolix.android.BuildConfig

private val FLAVORS_WITH_GOOGLE_SERVICES = listOf(
    "garroLix",
    "cryptoLite",
)

fun areGoogleServicesEnabled() = FLAVORS_WITH_GOOGLE_SERVICES.contains(BuildConfig.FLAVOR)

private val BUILD_API_URL = BuildConfig.OVERRIDDEN_API_URL
    ?: "https://api.tv-service.example/"

fun BUILD_API_URL() = BUILD_API_URL

/*
 * Cache key for the stream-quality list.
 */
package cz.garrolix.android.repository

internal const val KEY_QUALITIES = "qualities"

/*
 * Pairs a URL string with a duration, kept as an immutable value.
 */
package cz.garrolix.android.vast.model

data class VastTransition(
        val url: String,
        val duration: Long
)

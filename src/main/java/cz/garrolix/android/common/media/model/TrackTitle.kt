/*
 * Value holder for one title string, compared by its content.
 */
package cz.garrolix.android.common.media.model

data class TrackTitle(val title: String)

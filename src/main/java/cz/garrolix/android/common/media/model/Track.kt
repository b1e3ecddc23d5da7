/*
 * Common base for selectable tracks, recording whether each is checked.
 */
package cz.garrolix.android.common.media.model

sealed class Track(open val isChecked: Boolean)

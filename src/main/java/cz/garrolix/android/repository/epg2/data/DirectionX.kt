/*
 * Horizontal direction marker with three values and no other data.
 */
package cz.garrolix.android.repository.epg2.data

enum class DirectionX {
    CENTER, LEFT, RIGHT
}

/*
 * Vertical counterpart of DirectionX: three plain values with no data.
 */
package cz.garrolix.android.repository.epg2.data

enum class DirectionY {
    CENTER, TOP, BOTTOM
}

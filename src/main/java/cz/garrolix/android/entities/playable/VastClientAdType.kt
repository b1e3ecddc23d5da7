/*
 * Three kinds of VAST ad: preroll, midroll and jingle.
 */
package cz.garrolix.android.entities.playable

enum class VastClientAdType {
    PREROLL,
    MIDROLL,
    JINGLE
}

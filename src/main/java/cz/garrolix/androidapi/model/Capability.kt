/*
 * Capabilities with string names; reordering them changes ordinals and so cache keys.
 */
package cz.garrolix.androidapi.model

enum class Capability(val nameString: String) {
    HEVC("h265"),
    ADAPTIVE("adaptive2"),
    WEB_VTT("webvtt"),
    VAST("vast"),
    CLIENT_VAST("clientvast")
}

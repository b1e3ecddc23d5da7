/*
 * Where a playback was started from, each with a string id. Parcels store the constant name
 * instead, and an id need not match its name.
 */
package cz.garrolix.android.utils.collector

enum class SourcePlay(val id: String) {
    RECOMMENDATION("recommendation"),
    SEARCH("search"),
    EPG("epg"),
    HOME_SCREEN("homescreen"),
    SIMILAR_SHOW("similar_show"),
    PVR("pvr"),
    VOD("vod"),
    CHANNEL_LIST("channel_list"),
    MARKETING_MESSAGE("marketing_message"),
    LINK("link"),
    PLAYER("player"),
    PLAYER_NUMBER("player_number"),
    PLAYER_PREVIOUS_NEXT("player_previous_next"),
    PLAYER_CHANNEL_UP_DOWN("player_channel_up_down"),
    /**
     * Unlike the name, the id drops the PLAYER prefix.
     */
    PLAYER_SEEK_NEXT_PREVIOUS("seek_next_previous"),
    LOCAL_EPG("local_epg"),
    LOCAL_CHANNEL_LIST("local_channel_list"),
    BOOKMARK("bookmark")
}

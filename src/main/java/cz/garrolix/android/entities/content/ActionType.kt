/*
 * Kinds of content action, each mapped to a JSON name equal to its constant name; the class is
 * annotated with FallbackEnum naming BLANK.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.Json

import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

@FallbackEnum(name = "BLANK")
enum class ActionType {

    @Json(name= "SEND")
    SEND,

    @Json(name= "PLAY")
    PLAY,

    @Json(name= "BLANK")
    BLANK,

    @Json(name= "MESSAGE")
    MESSAGE,

    @Json(name= "CONTENT")
    CONTENT,

    @Json(name= "INFO")
    INFO
}

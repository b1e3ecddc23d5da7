/*
 * Maps the five attributes of a date range element. All of them stay raw strings, with no parsing
 * or checks, so whatever format the element carries is passed through unchanged.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * Time range of an ad within the broadcast: start and end are date-times, duration is in
 * VAST time form (HH:MM:SS.mmm); positionType "preroll" marks the preroll wrapper, ignoreMode is
 * "live" or "non-live".
 */
@Xml
data class XmlDaterange(
    @Attribute(name = "start") val start: String?,
    @Attribute(name = "end") val end: String?,
    @Attribute(name = "duration") val duration: String?,
    @Attribute(name = "positionType") val positionType: String?,
    @Attribute(name = "ignoreMode") val ignoreMode: String?
)

/**
 * The names in create and attributesOf must match the annotations. An absent attribute gives null,
 * and null fields are left out when writing.
 */
class `XmlDaterange$$TypeAdapter` : AttributesTypeAdapter<XmlDaterange>() {
    override fun create(attributes: Map<String, String>, text: String?) = XmlDaterange(
        attributes["start"], attributes["end"], attributes["duration"], attributes["positionType"], attributes["ignoreMode"]
    )

    override fun attributesOf(value: XmlDaterange) = mapOf(
        "start" to value.start, "end" to value.end, "duration" to value.duration,
        "positionType" to value.positionType, "ignoreMode" to value.ignoreMode
    )
}

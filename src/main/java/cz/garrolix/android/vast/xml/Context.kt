/*
 * Carries four optional attributes of a context element. A hand-written adapter reads and writes
 * them using the same attribute names as the annotations, and text content is ignored.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * Measurement context of the content around an ad.
 */
@Xml
data class Context(
    @Attribute(name = "crossId") val crossId: String?,
    @Attribute(name = "channel") val channel: String?,
    @Attribute(name = "program") val program: String?,
    @Attribute(name = "title") val title: String?
)

/**
 * Missing attributes become null, and null fields are left out when writing.
 */
class `Context$$TypeAdapter` : AttributesTypeAdapter<Context>() {
    override fun create(attributes: Map<String, String>, text: String?) =
        Context(attributes["crossId"], attributes["channel"], attributes["program"], attributes["title"])

    override fun attributesOf(value: Context) = mapOf(
        "crossId" to value.crossId, "channel" to value.channel, "program" to value.program, "title" to value.title
    )
}

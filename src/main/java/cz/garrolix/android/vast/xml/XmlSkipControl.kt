/*
 * Maps a skip control element. skipOffset stays a raw string and skipAll becomes a Boolean.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * Skip rules of a wrapper: skipOffset in VAST time form, skipAll tells that the skip button ends
 * the whole client ad sequence.
 */
@Xml
data class XmlSkipControl(
    @Attribute(name = "skipOffset") val skipOffset: String?,
    @Attribute(name = "skipAll") val skipAll: Boolean?
)

class `XmlSkipControl$$TypeAdapter` : AttributesTypeAdapter<XmlSkipControl>() {
    /**
     * skipAll "TRUE" reads as true, any other present value as false, and an absent attribute as
     * null.
     */
    override fun create(attributes: Map<String, String>, text: String?) =
        XmlSkipControl(attributes["skipOffset"], attributes["skipAll"]?.toBoolean())

    override fun attributesOf(value: XmlSkipControl) = mapOf("skipOffset" to value.skipOffset, "skipAll" to value.skipAll)
}

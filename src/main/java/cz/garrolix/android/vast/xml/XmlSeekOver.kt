/*
 * Maps the seek-over attributes. allowed and autoSkip are converted to Boolean, and the date-time
 * ones stay strings.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * Seeking rules of an ad: whether it may be sought over, until when, and the date-times to skip
 * or play to.
 */
@Xml
data class XmlSeekOver(
    @Attribute(name = "allowed") val allowed: Boolean?,
    @Attribute(name = "expires") val expires: String?,
    @Attribute(name = "skipTo") val skipTo: String?,
    @Attribute(name = "autoSkip") val autoSkip: Boolean?,
    @Attribute(name = "playTo") val playTo: String?
)

class `XmlSeekOver$$TypeAdapter` : AttributesTypeAdapter<XmlSeekOver>() {
    /**
     * String.toBoolean is true only for "true" in any case, so "1" or "yes" read as false. An
     * absent attribute stays null.
     */
    override fun create(attributes: Map<String, String>, text: String?) = XmlSeekOver(
        attributes["allowed"]?.toBoolean(), attributes["expires"], attributes["skipTo"],
        attributes["autoSkip"]?.toBoolean(), attributes["playTo"]
    )

    override fun attributesOf(value: XmlSeekOver) = mapOf(
        "allowed" to value.allowed, "expires" to value.expires, "skipTo" to value.skipTo,
        "autoSkip" to value.autoSkip, "playTo" to value.playTo
    )
}

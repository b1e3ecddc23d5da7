/*
 * Turns a text-only element into an XmlIconClicksTrackings whose url is the trimmed text, and
 * writes it back as text.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.TextContent
import com.tickaroo.tikxml.annotation.Xml

/**
 * Element whose text is a tracking URL.
 */
@Xml
data class XmlIconClicksTrackings(@TextContent val url: String?)

class `XmlIconClicksTrackings$$TypeAdapter` : UrlTypeAdapter<XmlIconClicksTrackings>(::XmlIconClicksTrackings, { it.url })

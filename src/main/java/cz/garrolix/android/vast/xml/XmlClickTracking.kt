/*
 * Turns a text-only element into an XmlClickTracking whose url is the trimmed text, and writes it
 * back the same way.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.TextContent
import com.tickaroo.tikxml.annotation.Xml

/**
 * Element whose text is a tracking URL.
 */
@Xml
data class XmlClickTracking(@TextContent val url: String?)

class `XmlClickTracking$$TypeAdapter` : UrlTypeAdapter<XmlClickTracking>(::XmlClickTracking, { it.url })

/*
 * Turns a text-only element into an XmlImpression whose url is the trimmed text, and writes it
 * back as text.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.TextContent
import com.tickaroo.tikxml.annotation.Xml

/**
 * Element whose text is a tracking URL.
 */
@Xml
data class XmlImpression(@TextContent val url: String?)

class `XmlImpression$$TypeAdapter` : UrlTypeAdapter<XmlImpression>(::XmlImpression, { it.url })

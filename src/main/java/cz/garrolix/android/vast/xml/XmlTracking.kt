/*
 * Immutable tracking entry holding a required event name, an optional offset, and the URL taken
 * from the element's text content.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.TextContent
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlTracking(
        @Attribute(name = "event") val event: String,
        @Attribute(name = "offset") val offset: String?,
        @TextContent val eventUrl: String?
)

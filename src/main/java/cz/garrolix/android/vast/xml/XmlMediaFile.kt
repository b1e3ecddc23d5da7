/*
 * Immutable value read from one media file element, holding seven attributes, each null when
 * absent, and the element's text content as url.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.TextContent
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlMediaFile(
        @Attribute val id: String?,
        @Attribute val delivery: String?,
        @Attribute val bitrate: Int?,
        @Attribute val width: Int?,
        @Attribute val height: Int?,
        @Attribute val length: Double?,
        @Attribute val type: String?,
        @TextContent val url: String?
)

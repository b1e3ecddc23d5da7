/*
 * Immutable list of media files read from MediaFile children, or null when there are none.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlMediaFiles(
        @Element(name = "MediaFile") val mediaFiles: List<XmlMediaFile>?
)

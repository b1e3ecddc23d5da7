/*
 * Immutable result of XmlIconClicks$$TypeAdapter, holding the optional click-through text and the
 * optional list of click-tracking children, each null when absent from the XML.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlIconClicks(

    @PropertyElement(name = "IconClickThrough")
    val clickThrough: String?,

    @Element(name = "IconClickTracking")
    val clickTrackings: List<XmlIconClicksTrackings>?
)

/*
 * Holds video click data parsed from XML by TikXml.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * ClickThrough is read as the element's text, while each repeated ClickTracking element is mapped
 * to its own object.
 */
@Xml
data class XmlVideoClicks(

        @PropertyElement(name = "ClickThrough")
        val clickThrough: String?,

        @Element(name = "ClickTracking")
        val clickTrackings: MutableList<XmlClickTracking>?

)

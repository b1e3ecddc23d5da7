/*
 * Maps the repeated Tracking child elements parsed by TikXml into a nullable list.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlTrackingEvents(

        @Element(name = "Tracking")
        val trackings: MutableList<XmlTracking>?

)

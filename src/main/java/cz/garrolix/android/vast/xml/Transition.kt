package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * XML model of a transition: placement and duration as raw attribute text plus an optional
 * MediaFile child, all null when absent.
 */
@Xml
data class Transition(
    @Attribute(name = "placement") val placement: String?,
    @Attribute(name = "duration") val duration: String?,
    @Element(name = "MediaFile") val mediaFile: XmlMediaFile?
)

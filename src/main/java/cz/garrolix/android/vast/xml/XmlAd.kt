package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * XML model of a VAST Ad: its id attribute and optional InLine and Wrapper children, each null
 * when absent.
 */
@Xml
data class XmlAd(
    @Attribute val id: String?,
    @Element(name = "InLine") val inLine: XmlInLine?,
    @Element(name = "Wrapper") val wrapper: XmlWrapper?
)

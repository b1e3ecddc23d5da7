package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * InLine ad type.
 */
@Xml
data class XmlInLine(
    @PropertyElement(name = "AdTitle")
    val adTitle: String?,

    @PropertyElement(name = "Description")
    val description: String?,

    @PropertyElement(name = "Error")
    val error: String?,

    @Element(name = "Impression")
    val impressions: List<XmlImpression>?,

    @Element(name = "Creatives")
    val creatives: XmlCreatives,

    @Element(name = "Extensions")
    val extensions: XmlExtensions?
)

/*
 * Immutable list of parsed Icon children, null rather than empty when the element had none.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlIcons(

    @Element(name = "Icon")
    val icons: List<XmlIcon>?
)

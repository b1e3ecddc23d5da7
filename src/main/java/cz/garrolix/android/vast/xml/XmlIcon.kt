/*
 * Models an icon element: placement, size, timing and program come from attributes, while click
 * data and a static resource come from the IconClicks and StaticResource children; every field is
 * nullable because any of them may be absent.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlIcon(
    @Attribute(name="program")
    val program: String?,
    @Attribute(name="width")
    val width: Int?,
    @Attribute(name="height")
    val height: Int?,
    @Attribute(name="xPosition")
    val xPosition: String?,
    @Attribute(name="yPosition")
    val yPosition: String?,
    @Attribute(name="offset")
    val offset: String?,
    @Attribute(name="duration")
    val duration: String?,
    @Element(name="IconClicks")
    val iconClicks: XmlIconClicks?,
    @Element(name="StaticResource")
    val staticResource: XmlIconStaticResource?
)

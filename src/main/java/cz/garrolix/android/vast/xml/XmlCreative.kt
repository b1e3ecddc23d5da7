/*
 * Holds a creative element's optional id attribute and optional Linear child, each null when
 * absent.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlCreative(
		@Attribute
		val id: String?,
		@Element(name = "Linear")
		val linear: XmlLinear?)

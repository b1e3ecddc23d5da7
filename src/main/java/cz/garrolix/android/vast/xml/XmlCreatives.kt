/*
 * Wraps an optional list of Creative children, null when none occur.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlCreatives(
		@Element(name = "Creative")
		val creatives: List<XmlCreative>?)

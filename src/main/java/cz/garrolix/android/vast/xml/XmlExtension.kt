/*
 * Holds an extension's type attribute, single optional Daterange, SeekOver, SkipControl and
 * Context children, and repeatable Transition children, each null when absent.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlExtension(
		@Attribute(name = "type")
		val type: String?,
		@Element(name = "Daterange")
		val dateRange: XmlDaterange?,
		@Element(name = "SeekOver")
		val seekOver: XmlSeekOver?,
		@Element(name = "SkipControl")
		val skipControl: XmlSkipControl?,
		@Element(name = "Transition")
		val transition: List<Transition>?,
		@Element(name = "Context")
		val context: Context?)

/*
 * Models a container element whose repeated Extension children become one list.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class XmlExtensions(
    @Element(name="Extension")
    val extensions: List<XmlExtension>?
)

/*
 * Root element of a parsed VAST document, gathering each Ad child into ads.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml(name = "VAST")
data class XmlVast(

        @Element(name = "Ad")
        val ads: MutableList<XmlAd>?

)

package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.TextContent
import com.tickaroo.tikxml.annotation.Xml

/**
 * creativeType comes from an attribute and resourceUrl from the element's own text.
 */
@Xml
data class XmlIconStaticResource(

    @Attribute(name = "creativeType")
    val creativeType: String?,

    @TextContent
    val resourceUrl: String?
)

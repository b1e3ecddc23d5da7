/*
 * Reads and writes an icon static resource element, whose creativeType attribute and text content
 * become an XmlIconStaticResource. Attributes go through the attributeBinders map into a per-call
 * ValueHolder. Text pieces are gathered in a StringBuilder and stored only after the content loop
 * ends. Child elements have no mapping: they raise an IOException when
 * config.exceptionOnUnreadXml() is on and are skipped otherwise.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlIconStaticResource$$TypeAdapter` : TypeAdapter<XmlIconStaticResource> {

    class ValueHolder {
        var creativeType: String? = null
        var resourceUrl: String? = null
    }
    private val attributeBinders: MutableMap<String, AttributeBinder<ValueHolder>> = HashMap()
init {
// nextAttributeValue consumes the value, so the read loop does not skip it again for this
// attribute.
val attributeBinderCreativeType = AttributeBinder<ValueHolder>({ reader, config, value ->

        value.creativeType =
reader.nextAttributeValue()

})
attributeBinders.put("creativeType", attributeBinderCreativeType)
}

override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlIconStaticResource {
        val value: ValueHolder = ValueHolder()
        val valueResourceUrlBuilder = StringBuilder()

while(reader.hasAttribute()){

        val attrName = reader.nextAttributeName()
        val binder = attributeBinders.get(attrName)

        if(binder != null){
                binder.fromXml(reader, config, value)
        } else {
                // Namespace declarations pass even in strict mode, so an xmlns:foo attribute never
                // triggers the exception.
                if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
                        throw IOException("Could not map the xml attribute with the name '$attrName' at path ${reader.getPath()} to java class. Have you annotated such a field in your java class to " +
                                "map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                reader.skipAttributeValue()
        }
}

while(true){

        if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()

                if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <$elementName> at path '${reader.getPath()}' to java class. Have you annotated such a field in your java class to " +
                                "map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }

                reader.skipRemainingElement()

        } else if (reader.hasTextContent()) {


                // Text may come in several pieces, for example before and after a skipped child
                // element; pieces "ab" and "cd" are joined into "abcd".
                valueResourceUrlBuilder.append(reader.nextTextContent())
        } else {

                break
        }
}
// The builder is always converted, so after a read resourceUrl is an empty string, never null,
// when the element has no text.
value.resourceUrl = valueResourceUrlBuilder.toString()

return XmlIconStaticResource(
        value.creativeType
        , value.resourceUrl
)
}

override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlIconStaticResource?, elementName: String?) {

        if(value == null){
                return
        }

        if(elementName == null){
                writer.beginElement("xmlIconStaticResource")
        } else {
                writer.beginElement(elementName)
        }

//write attributes

if(value.creativeType != null) {
        writer.attribute("creativeType", value.creativeType)
}


// A null resourceUrl writes no text, leaving the element empty apart from its attribute.
if(value.resourceUrl != null) {
        writer.textContent(value.resourceUrl)
}


writer.endElement()
}

}

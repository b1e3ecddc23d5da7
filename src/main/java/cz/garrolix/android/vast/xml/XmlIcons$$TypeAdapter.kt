/*
 * Converts an element holding a sequence of Icon children into XmlIcons and back. The read skips
 * every attribute, or rejects it in strict mode. It then loops over child nodes, hands each Icon
 * child to the adapter the config returns for XmlIcon, and collects the results in document order
 * in a per-call ValueHolder. Any other child element or stray text is rejected when
 * config.exceptionOnUnreadXml() is on and skipped otherwise. Writing emits one Icon element per
 * list entry inside a single wrapper element.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlIcons$$TypeAdapter` : TypeAdapter<XmlIcons> {

    class ValueHolder {
        var icons: MutableList<XmlIcon>? = null
    }
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()
init {
val childElementBinderIcon = ChildElementBinder<ValueHolder>({ reader, config, value ->



    if (value.icons == null) {
        // Created lazily on the first Icon, so icons stays null when there are none.
        value.icons = ArrayList()
    }
    value.icons!!.add(config.getTypeAdapter(XmlIcon::class.java).fromXml(reader, config))

})
childElementBinders.put("Icon", childElementBinderIcon)
}

override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlIcons {
        val value: ValueHolder = ValueHolder()

while(reader.hasAttribute()){

        val attrName = reader.nextAttributeName()

        // No attribute is mapped on this element, so in strict mode every attribute except an
        // xmlns declaration is an error.
        if(config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")){
                throw IOException("Could not map the xml attribute with the name '$attrName' at path ${reader.getPath()} to java class. Have you annotated such a field in your java class to " +
                        "map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
        }
        reader.skipAttributeValue()
}

while(true){

        if (reader.hasElement()) {

                reader.beginElement()
                val elementName = reader.nextElementName()

                val binder = childElementBinders.get(elementName);

                if (binder != null) {
                        binder.fromXml(reader, config, value)

                        // Consumes the Icon's closing tag after the delegated adapter has read its
                        // content.
                        reader.endElement()
                } else {
                        if (config.exceptionOnUnreadXml()) {
                                throw IOException("Could not map the xml element with the tag name <$elementName> at path '${reader.getPath()}' to java class. Have you annotated such a field in your java class to " +
                                        "map this xml attribute? " +
                                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                        }
                        // Skips the unknown child together with all of its nested content.
                        reader.skipRemainingElement()
                }

        } else if (reader.hasTextContent()) {


                if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element's text content at path '${reader.getPath()} to java class. Have you annotated such a field in your java class to " +
                                "map the xml element's text content? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }

                reader.skipTextContent();
        } else {

                break
        }
}

// Three Icon children give a three-item list in the order they appeared.
return XmlIcons(
        value.icons
)
}

override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlIcons?, elementName: String?) {

        if(value == null){
                return
        }

        if(elementName == null){
                // Used when the caller passes no name, for example when this is written as a root
                // element.
                writer.beginElement("xmlIcons")
        } else {
                writer.beginElement(elementName)
        }


// Write each field into a new element

if(value.icons != null) {
val icons = value.icons
val size = icons.size
// For an empty list the range 0..-1 runs no iterations, so only the empty wrapper element is
// written.
for(index in 0..size - 1){
val item = icons.get(index)
config.getTypeAdapter(XmlIcon::class.java).toXml(writer, config, item, "Icon")
}
}

writer.endElement()
}

}

/*
 * Converts between XML and XmlCreatives, a wrapper whose only mapped content is a repeated
 * Creative child. Reading skips or rejects every attribute and collects each <Creative> in
 * document order through the config's XmlCreative adapter. It then builds the result. Writing
 * emits one Creative element per list item inside the wrapper.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlCreatives$$TypeAdapter` : TypeAdapter<XmlCreatives>{

    /**
     * Holds the list as it grows; it stays null until the first <Creative> arrives.
     */
    class ValueHolder {
        var creatives: MutableList<XmlCreative>? = null
    }

    private val childElementBinders = HashMap<String,  ChildElementBinder<ValueHolder>>()

    init {
        this.childElementBinders["Creative"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // The list is created lazily, so a wrapper with no Creative children yields null
                // rather than an empty list, and two children give a two-item list in document
                // order.
                if(value.creatives == null) value.creatives = mutableListOf()
                value.creatives!!.add(config.getTypeAdapter(XmlCreative::class.java).fromXml(reader, config))
            }
        }
    }

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlCreatives {
        val valueHolder = ValueHolder()


        // No attribute is mapped here, so any attribute not starting with xmlns throws when
        // exceptionOnUnreadXml is on and is skipped otherwise.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$attributeName' at path ${reader.getPath()} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else { // Simply ignore the attribute
                reader.skipAttributeValue()
            }
        }


        // Child elements and text content may be interleaved
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                // Only the exact name Creative has a binder; any other child is unread XML.
                val childElementBinder  = childElementBinders[elementName]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, valueHolder)
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <$elementName> at path '${reader.getPath()}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    } else {
                        reader.skipRemainingElement() // Ignore the unread xml element
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside the wrapper has no mapped field, so it either throws or is
                // skipped.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '${reader.getPath()} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                break
            }
        }

        return XmlCreatives(
                creatives = valueHolder.creatives)
    }

    /**
     * A null value writes nothing; without elementName the element is named xmlCreatives.
     */
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlCreatives?, elementName: String?) {
        if (value == null) {
            return
        }

        if (elementName == null) {
            writer.beginElement("xmlCreatives")
        } else {
            writer.beginElement(elementName)
        }


        // Writing child elements

        if (value.creatives != null) {
            // Null and empty lists both produce an element with no children, and either one reads
            // back as null.
            for (creativesItem in value.creatives) {
                config.getTypeAdapter(XmlCreative::class.java).toXml(writer, config, creativesItem, "Creative")
            }
        }

        writer.endElement()

    }

}

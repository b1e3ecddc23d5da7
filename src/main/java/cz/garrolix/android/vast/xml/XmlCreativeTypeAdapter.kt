/*
 * Converts between XML and XmlCreative using the TikXml streaming reader and writer. Reading
 * collects values in a mutable ValueHolder through binder maps keyed by name and filled once in
 * init, then builds the data class. The Linear child goes to whatever adapter the config returns
 * for XmlLinear. Writing mirrors this, with the id attribute first and then the Linear child.
 */
package cz.garrolix.android.vast.xml

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `XmlCreative$$TypeAdapter` : TypeAdapter<XmlCreative>{

    /**
     * Mutable scratch copy of the XmlCreative fields that binders fill in whatever order the XML
     * supplies; fields never touched stay null.
     */
    class ValueHolder {
        var id: String? = null
        var linear: XmlLinear? = null
    }

    /**
     * Lookups use the exact, case-sensitive name, so an attribute "ID" or a child <linear> finds
     * no binder and is treated as unread XML.
     */
    private val attributeBinders = HashMap<String, AttributeBinder<ValueHolder>>()
    private val childElementBinders = HashMap<String,  ChildElementBinder<ValueHolder>>()

    init {
        this.attributeBinders["id"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.id = reader.nextAttributeValue()
            }
        }
        // A second <Linear> child overwrites the first, so the last one in the document wins.
        this.childElementBinders["Linear"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.linear = config.getTypeAdapter(XmlLinear::class.java).fromXml(reader, config)
            }
        }
    }

    /**
     * Expects the reader just past this element's name, as a parent binder leaves it after
     * beginElement and nextElementName. It returns with the end tag still unread, for the caller's
     * endElement. All attributes are drained before the child loop starts.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): XmlCreative {
        val valueHolder = ValueHolder()


        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val attributeBinder = attributeBinders[attributeName]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, valueHolder)
            } else {
                // Throws only when exceptionOnUnreadXml is on and the name does not start with
                // xmlns, so xmlns:foo is skipped while foo throws.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '$attributeName' at path ${reader.getPath()} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else { // Simply ignore the attribute
                    reader.skipAttributeValue()
                }
            }
        }


        // Child elements and text content may be interleaved
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val childElementBinder  = childElementBinders[elementName]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, valueHolder)
                    // The child is closed only after its binder has parsed it; the unmatched
                    // branch below has no endElement and leaves skipRemainingElement to finish the
                    // element.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <$elementName> at path '${reader.getPath()}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    } else {
                        reader.skipRemainingElement() // Ignore the unread xml element
                    }
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '${reader.getPath()} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Neither a child nor text remains, so the content is over and the end tag is left
                // for the caller.
                break
            }
        }

        return XmlCreative(
                id = valueHolder.id,
                linear = valueHolder.linear)
    }

    /**
     * A null value writes nothing; otherwise one element is written, named elementName or
     * xmlCreative when none is given.
     */
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: XmlCreative?, elementName: String?) {
        if (value == null) {
            return
        }

        if (elementName == null) {
            writer.beginElement("xmlCreative")
        } else {
            writer.beginElement(elementName)
        }


        // Writing attributes

        if (value.id != null) {
            // The attribute must follow beginElement before any child because it belongs to the
            // start tag; a null id is omitted.
            writer.attribute("id", value.id)
        }

        // Writing child elements

        if (value.linear != null) {
            config.getTypeAdapter(XmlLinear::class.java).toXml(writer, config, value.linear, "Linear")
        }

        writer.endElement()

    }

}
